/*
 * Feeds a two-line languages list through a language stream listener and checks that a
 * ResourceDictionary named words translates through the bundle of each language's locale.
 */
package veltaza;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import org.junit.Test;

public class ResourceDictionaryTest
{
  @Test
  public void translatesFromTheBundleOfTheLanguageLocale() throws Exception
  {
    ResourceDictionary dictionary = new ResourceDictionary();
    dictionary.setDictionaryName( "words" );
    dictionary.setUpdateDefaultLocale( false );
    dictionary.addLanguageStreamListener( e -> e.setStream( new ByteArrayInputStream( Data.unicode(
      Data.language( "Finnish", "Suomi", "fi", "FI", "FI" ),
      Data.language( "English", "English", "en", "", "" ) ) ) ) );

    // The count is known before open; with no native line, Finnish is index 0.
    assertEquals( 2, dictionary.getLanguageCount() );
    dictionary.setLanguage( 0 );
    User.notices( dictionary::open );
    assertEquals( "Avaa", dictionary.translate( "Open" ) );
    assertEquals( "Sulje", dictionary.translate( "Close" ) );

    User.notices( () -> dictionary.setLanguage( 1 ) );
    assertEquals( "Open a file", dictionary.translate( "Open" ) );
    // Close with no English translation comes back unchanged.
    assertEquals( "Close", dictionary.translate( "Close" ) );
  }
}

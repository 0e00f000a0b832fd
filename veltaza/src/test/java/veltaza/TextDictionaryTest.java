/*
 * Writes a Finnish translations file with a blank line among its entries and an empty English one,
 * and checks that a TextDictionary translates from the file of the active language.
 */
package veltaza;

import static org.junit.Assert.assertEquals;

import java.io.File;
import org.junit.Test;

public class TextDictionaryTest
{
  @Test
  public void translatesFromTheFileOfEachLanguage() throws Exception
  {
    File folder = Data.folder();
    TextDictionary dictionary = Data.app( new TextDictionary(), folder );
    Data.write( new File( folder, "app_fi_FI.translations" ), Data.unicode( "Open\tAvaa", "", "Close\tSulje", "Help\tOhje" ) );
    // No translations yet: only the byte-order mark
    Data.write( new File( folder, "app_en_US.translations" ), Data.unicode() );

    dictionary.setLanguage( 2 );
    assertEquals( 1, User.notices( dictionary::open ) );
    assertEquals( "Avaa", dictionary.translate( "Open" ) );
    assertEquals( "Sulje", dictionary.translate( "Close" ) );
    // Help after the blank line is still read.
    assertEquals( "Ohje", dictionary.translate( "Help" ) );

    assertEquals( 1, User.notices( () -> dictionary.setLanguage( 1 ) ) );
    assertEquals( "Open", dictionary.translate( "Open" ) );
    dictionary.setMissingTranslation( Dictionary.MT_TAG_NATIVE );
    // With the empty English file Close is missing, so the tag mode wraps it.
    assertEquals( "@Close@", dictionary.translate( "Close" ) );
  }
}

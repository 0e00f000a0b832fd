/*
 * Checks the pseudo-translation types of a TestDictionary for its test language, German, and that
 * another language leaves texts as they are.
 */
package veltaza;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class TestDictionaryTest
{
  @Test
  public void pseudoTranslatesTheTranslatedTestLanguageOnly() throws Exception
  {
    TestDictionary dictionary = new TestDictionary();
    dictionary.setTestLanguage( "de" );
    dictionary.setUpdateDefaultLocale( false );
    User.notices( dictionary::open );
    assertEquals( 1, dictionary.getActiveLanguage() );

    dictionary.setTestType( TestDictionary.TT_COVER );
    // One dot for each of the four letters of Open.
    assertEquals( "....", dictionary.translate( "Open" ) );
    dictionary.setTestType( TestDictionary.TT_MINIMUM );
    // Minimum keeps one character, the first, until a reduction char replaces it.
    assertEquals( "O", dictionary.translate( "Open" ) );
    dictionary.setReductionChar( "#" );
    assertEquals( "#", dictionary.translate( "Open" ) );

    dictionary.setTestType( TestDictionary.TT_TRANSLATE );
    assertEquals( "SAVE", dictionary.translate( "Save" ) );
    dictionary.setExpand( true );
    // Expand pads SAVE to eleven characters with underscores ending in X; enclose keeps eleven by
    // putting braces in place of two underscores.
    assertEquals( "SAVE______X", dictionary.translate( "Save" ) );
    dictionary.setEnclose( true );
    assertEquals( "{SAVE____X}", dictionary.translate( "Save" ) );
    // Text that is already pseudo-translated does not grow again
    assertEquals( "{SAVE____X}", dictionary.translate( "{SAVE____X}" ) );
    dictionary.setUpperCase( false );
    dictionary.setAlternateCase( true );
    assertEquals( "{sAvE____X}", dictionary.translate( "save" ) );

    User.notices( () -> dictionary.setLanguage( 2 ) );
    assertEquals( "Save", dictionary.translate( "Save" ) );
  }
}

/*
 * Checks how a TextDictionary over the app languages picks and changes its language and locale,
 * which events it reports, how it updates the default locale, what it does on a missing
 * translation and how it refuses a language the system lacks. Translations come from a stream
 * listener instead of files, and every language change event is recorded as its two flags,
 * language changed and locale changed.
 */
package veltaza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.util.Locale;
import java.util.Vector;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class DictionaryTest
{
  /**
   * Captured when the instance is made, before any test opens a dictionary that may change it, and
   * put back after each test.
   */
  Locale defaultLocale = Locale.getDefault();
  TextDictionary dictionary = new TextDictionary();
  Vector<String> events = new Vector<>();

  /**
   * The app languages; the translations come from a listener, by the bundle
   * extension of the language.
   */
  @Before
  public void setUp() throws Exception
  {
    dictionary.setDictionaryName( Data.app( Data.folder() ) );
    // Only the Finnish bundle extension gets Open to Avaa; every other language gets an empty list
    // that is just the byte-order mark.
    dictionary.addTranslationStreamListener( e -> e.setStream( new ByteArrayInputStream(
      e.getBundleExtension().equals( "_fi_FI" ) ? Data.unicode( "Open\tAvaa" ) : Data.unicode() ) ) );
    dictionary.addLanguageChangeListener( e -> events.add( e.getLanguageChanged() + " " + e.getLocaleChanged() ) );
  }

  @After
  public void restoreDefaultLocale()
  {
    Locale.setDefault( defaultLocale );
  }

  @Test
  public void picksTheLanguageOfALocale() throws Exception
  {
    dictionary.setUpdateDefaultLocale( false );
    dictionary.setLocale( new Locale( "en", "GB" ) );
    dictionary.setLanguage( 2 );
    assertEquals( 1, User.notices( dictionary::open ) );
    assertEquals( "Avaa", dictionary.translate( "Open" ) );
    // The locale set before open gives way to language 2, whose default country makes fi_FI.
    assertEquals( new Locale( "fi", "FI" ), dictionary.getActiveLocale() );

    // Bound: the locale picks the language, by the country list, the default country or the language alone
    assertEquals( 1, User.notices( () -> dictionary.setLocale( new Locale( "en", "GB" ) ) ) );
    assertEquals( 1, dictionary.getActiveLanguage() );
    // GB is in English's country list, so the language locale keeps it instead of the default US.
    assertEquals( new Locale( "en", "GB" ), dictionary.getLanguageLocale() );
    assertEquals( "Open", dictionary.translate( "Open" ) );
    User.notices( () -> dictionary.setLocale( new Locale( "fi", "FI" ) ) );
    assertEquals( 2, dictionary.getActiveLanguage() );
    User.notices( () -> dictionary.setLocale( new Locale( "en", "NZ" ) ) );
    // NZ is not in the list US,GB, so English is found by the language alone.
    assertEquals( 1, dictionary.getActiveLanguage() );
    User.notices( () -> dictionary.setLocale( new Locale( "sv", "SE" ) ) );
    // sv matches no language, so English stays and only the locale changes, the first false true
    // event.
    assertEquals( 1, dictionary.getActiveLanguage() );

    // Unbound: the language stays
    dictionary.setBindLocale( false );
    assertEquals( 0, User.notices( () -> dictionary.setLocale( new Locale( "fi", "FI" ) ) ) );
    assertEquals( 1, dictionary.getActiveLanguage() );
    assertEquals( new Locale( "fi", "FI" ), dictionary.getActiveLocale() );
    // Six events: open, en_GB, fi_FI, en_NZ, sv_SE and the unbound fi_FI.
    assertEquals( "[true true, true true, true true, true true, false true, false true]", events.toString() );
  }

  @Test
  public void reportsWhatChangedAndUpdatesTheDefaultLocale() throws Exception
  {
    dictionary.setLanguage( 2 );
    User.notices( dictionary::open );
    assertEquals( new Locale( "fi", "FI" ), Locale.getDefault() );
    User.notices( () -> dictionary.setLanguage( 3 ) );
    assertEquals( new Locale( "ar", "EG" ), Locale.getDefault() );
    // Setting the active language again adds no event.
    dictionary.setLanguage( 3 );
    dictionary.setBindLocale( false );
    User.notices( () -> dictionary.setLanguage( 1 ) );
    assertEquals( new Locale( "ar", "EG" ), dictionary.getActiveLocale() );
    dictionary.setBindLocale( true );
    // Binding again moves the locale to English's default country, giving the last false true
    // event.
    assertEquals( new Locale( "en", "US" ), Locale.getDefault() );
    assertEquals( "[true true, true true, true false, false true]", events.toString() );

    try
    {
      // Four languages take indices 0 to 3.
      dictionary.setLanguage( 4 );
      fail( "language 4 of 4" );
    }
    catch ( RuntimeException e )
    {
      assertEquals( "Language index 4 is out of range", e.getMessage() );
    }
  }

  @Test
  public void keepsTheLanguageWhenAutoTranslateComesBack() throws Exception
  {
    // Opened in the language of the default locale
    dictionary.setUpdateDefaultLocale( false );
    User.notices( dictionary::open );
    int language = dictionary.getActiveLanguage();
    dictionary.setAutoTranslate( false );
    // Turning auto translation back on shows no notice and keeps the language picked at open.
    assertEquals( 0, User.notices( () -> dictionary.setAutoTranslate( true ) ) );
    assertEquals( language, dictionary.getActiveLanguage() );
  }

  @Test
  public void handlesAMissingTranslationAsSet() throws Exception
  {
    dictionary.setUpdateDefaultLocale( false );
    dictionary.setLanguage( 2 );
    User.notices( dictionary::open );
    // By default a missing translation returns the text unchanged.
    assertEquals( "Close", dictionary.translate( "Close" ) );
    dictionary.setMissingTranslation( Dictionary.MT_USE_EMPTY );
    assertEquals( "", dictionary.translate( "Close" ) );
    dictionary.setMissingTranslation( Dictionary.MT_TAG_NATIVE );
    assertEquals( "@Close@", dictionary.translate( "Close" ) );
    dictionary.setMissingTranslation( Dictionary.MT_THROW_EXCEPTION );
    // Found translations still come back in throw mode.
    assertEquals( "Avaa", dictionary.translate( "Open" ) );
    try
    {
      dictionary.translate( "Close" );
      fail( "no translation" );
    }
    catch ( RuntimeException e )
    {
      assertEquals( "Translation for the world 'Close' is missing", e.getMessage() );
    }
  }

  @Test
  public void refusesALanguageTheSystemLacks() throws Exception
  {
    File folder = Data.folder();
    // A one-language file whose only language, xx, has no countries.
    Data.write( new File( folder, "x.languages" ), Data.unicode( Data.language( "Klingon", "tlhIngan", "xx", "", "" ) ) );
    dictionary.setDictionaryName( new File( folder, "x" ).getPath() );
    dictionary.setUpdateDefaultLocale( false );
    try
    {
      dictionary.open();
      fail( "xx is no language of the system" );
    }
    catch ( RuntimeException e )
    {
      assertTrue( e.getMessage(), e.getMessage().contains( "is not supported by the system" ) );
    }
    dictionary.setCheckLanguage( false );
    assertEquals( 1, User.notices( dictionary::open ) );
    assertTrue( dictionary.isOpen() );
  }
}

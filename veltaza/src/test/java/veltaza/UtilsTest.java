/*
 * Checks Utils helpers against a dictionary whose Finnish file is written to a test folder. Locale
 * names and message patterns come out in the dictionary's language where it has the words, and in
 * English where it has none. The measurement system is US for en_US and metric for en_GB.
 */
package veltaza;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.util.Locale;
import org.junit.Test;

public class UtilsTest
{
  @Test
  public void namesLocalesAndFormatsMessagesInTheLanguage() throws Exception
  {
    File folder = Data.folder();
    TextDictionary dictionary = Data.app( new TextDictionary(), folder );
    // Each line of the file is a source text and its translation, separated by a tab.
    Data.write( new File( folder, "app_fi_FI.translations" ), Data.unicode(
      "Finnish\tsuomi", "Finland\tSuomi", "Open\tavattu", "{0} files {1}\t{0} tiedostoa {1}" ) );
    dictionary.setLanguage( 2 );
    User.notices( dictionary::open );

    assertEquals( "suomi (Suomi)", Utils.getLocaleName( new Locale( "fi", "FI" ), dictionary ) );
    // The file has no entry for Swedish or Sweden, so the name stays in English.
    assertEquals( "Swedish (Sweden)", Utils.getLocaleName( new Locale( "sv", "SE" ), dictionary ) );
    // The pattern and the argument "Open" are both translated, while "3" has no entry and stays as
    // it is.
    assertEquals( "3 tiedostoa avattu", Utils.formatMessage( "{0} files {1}", new String[] { "3", "Open" }, dictionary ) );
    assertEquals( Utils.US_MEASUREMENT, Utils.getMeasurementSystem( new Locale( "en", "US" ) ) );
    assertEquals( Utils.METRIC_MEASUREMENT, Utils.getMeasurementSystem( new Locale( "en", "GB" ) ) );
  }
}

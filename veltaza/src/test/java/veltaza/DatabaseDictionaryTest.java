/*
 * Creates a languages table and a translations table in an in-memory H2 database, points a
 * DatabaseDictionary at them and checks that it lists the languages and translates from the column
 * of the active language, tagging missing translations when asked.
 */
package veltaza;

import static org.junit.Assert.assertEquals;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import org.junit.Test;

public class DatabaseDictionaryTest
{
  /**
   * DB_CLOSE_DELAY=-1 keeps the in-memory database after a connection closes, so the tables stay
   * for the dictionary's own connection.
   */
  static final String URL = "jdbc:h2:mem:dictionary;DB_CLOSE_DELAY=-1";

  static void insert( PreparedStatement statement, String... values ) throws Exception
  {
    for ( int i = 0; i < values.length; i++ )
      statement.setString( i + 1, values[i] );
    statement.executeUpdate();
  }

  @Test
  public void translatesFromTheColumnOfTheLanguage() throws Exception
  {
    try ( Connection connection = DriverManager.getConnection( URL, "sa", "" ) )
    {
      // The thirteen columns follow the fields of a languages file line; only the five named in
      // the insert get values.
      connection.createStatement().execute( "CREATE TABLE languages (englishName VARCHAR, nativeName VARCHAR,"
        + " c3 INT, c4 INT, c5 INT, c6 INT, c7 INT, test INT, c9 INT, c10 INT,"
        + " language VARCHAR, countries VARCHAR, defaultCountry VARCHAR)" );
      // One column per language, named by its englishName; the Native column holds the key that
      // translate looks up.
      connection.createStatement().execute( "CREATE TABLE translations (Native VARCHAR, English VARCHAR, Finnish VARCHAR)" );
      PreparedStatement language = connection.prepareStatement(
        "INSERT INTO languages (englishName, nativeName, language, countries, defaultCountry) VALUES (?, ?, ?, ?, ?)" );
      insert( language, "Native", "Native", "", null, null );
      insert( language, "English", "English", "en", "US", "US" );
      insert( language, "Finnish", "Suomi", "fi", "FI", "FI" );
      PreparedStatement translation = connection.prepareStatement( "INSERT INTO translations VALUES (?, ?, ?)" );
      insert( translation, "Open", "Open a file", "Avaa" );
      // A null Finnish cell counts as missing, as does Save, which has no row at all.
      insert( translation, "Close", "Close", null );

      DatabaseDictionary dictionary = new DatabaseDictionary();
      dictionary.setDriver( "org.h2.Driver" );
      dictionary.setURL( URL );
      dictionary.setUser( "sa" );
      dictionary.setLanguageTable( "languages" );
      dictionary.setTranslationTable( "translations" );
      dictionary.setUpdateDefaultLocale( false );
      dictionary.setLanguage( 2 );
      User.notices( dictionary::open );
      assertEquals( 3, dictionary.getLanguageCount() );
      assertEquals( "Suomi", dictionary.getLanguageData( 2 ).nativeName );
      assertEquals( "Avaa", dictionary.translate( "Open" ) );
      dictionary.setMissingTranslation( Dictionary.MT_TAG_NATIVE );
      assertEquals( "@Close@", dictionary.translate( "Close" ) );
      assertEquals( "@Save@", dictionary.translate( "Save" ) );

      User.notices( () -> dictionary.setLanguage( 1 ) );
      // English reads its own column, not the key.
      assertEquals( "Open a file", dictionary.translate( "Open" ) );
      dictionary.close();
    }
  }
}

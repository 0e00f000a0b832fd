package veltaza;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * Writes the small data files that the dictionary tests read.
 */
final class Data
{
  static File folder() throws IOException
  {
    File folder = File.createTempFile( "veltaza", "" );
    folder.delete();
    folder.mkdir();
    return folder;
  }

  /**
   * A languages file line with the fields BundleDictionary.readLanguage reads.
   */
  static String language( String englishName, String nativeName, String language, String countries, String defaultCountry )
  {
    return englishName + "\t" + nativeName + "\t0\t\t0\t\t\t0\t0\t0\t" + language + "\t" + countries + "\t" + defaultCountry;
  }

  /**
   * Lines as UTF-16LE with the byte-order mark and CRLF line ends.
   */
  static byte[] unicode( String... lines )
  {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    out.write( 0xff );
    out.write( 0xfe );
    for ( String line : lines )
      out.writeBytes( ( line + "\r\n" ).getBytes( StandardCharsets.UTF_16LE ) );
    return out.toByteArray();
  }

  static File write( File file, byte[] bytes ) throws IOException
  {
    try ( FileOutputStream out = new FileOutputStream( file ) )
    {
      out.write( bytes );
    }
    return file;
  }

  /**
   * The languages file of dictionary "app" in the folder: the native language, English, Finnish and Arabic.
   */
  static String app( File folder ) throws IOException
  {
    write( new File( folder, "app.languages" ), unicode(
      language( "Native", "Native", "", "", "" ),
      language( "English", "English", "en", "US,GB", "US" ),
      language( "Finnish", "Suomi", "fi", "FI", "FI" ),
      language( "Arabic", "Arabic", "ar", "EG", "EG" ) ) );
    return new File( folder, "app" ).getPath();
  }

  /**
   * The dictionary over the app languages in the folder, leaving the default locale alone.
   */
  static <T extends BundleDictionary> T app( T dictionary, File folder ) throws IOException
  {
    dictionary.setDictionaryName( app( folder ) );
    dictionary.setUpdateDefaultLocale( false );
    return dictionary;
  }

  /**
   * A TextDictionary over the app languages with translations of some window
   * texts: none in English, Finnish and Arabic ones.
   */
  static TextDictionary translations() throws IOException
  {
    File folder = folder();
    TextDictionary dictionary = app( new TextDictionary(), folder );
    write( new File( folder, "app_en_US.translations" ), unicode() );
    write( new File( folder, "app_fi_FI.translations" ), unicode( "Open\tAvaa", "Close\tSulje", "Name\tNimi",
      "Red\tPunainen", "Green\tVihre\u00e4", "Editor\tMuokkain", "File\tTiedosto", "Colors\tV\u00e4rit" ) );
    write( new File( folder, "app_ar_EG.translations" ), unicode( "Open\t\u0627\u0641\u062a\u062d" ) );
    return dictionary;
  }
}

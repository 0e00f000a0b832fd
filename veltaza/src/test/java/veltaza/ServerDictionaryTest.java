/*
 * Serves a plain-text app dictionary from an MLTPServer on a background thread and checks that a
 * ServerDictionary reads its languages and translations over the connection. It then checks that
 * opening a dictionary the server lacks fails and leaves the dictionary's socket closed, read
 * through reflection on the private field.
 */
package veltaza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.lang.reflect.Field;
import java.net.Socket;
import java.nio.file.Files;
import java.util.List;
import org.junit.Test;

public class ServerDictionaryTest
{
  @Test
  public void translatesThroughTheServer() throws Exception
  {
    File folder = Data.folder();
    // Five fields per line, English and native name, language, countries and default country; the
    // native line leaves the last three empty.
    Files.write( new File( folder, "app.languages" ).toPath(), List.of( "Native\tNative\t\t\t",
      "English\tEnglish\ten\tUS,GB\tUS", "Finnish\tSuomi\tfi\tFI\tFI" ) );
    // After the key come the Native, English and Finnish columns; the empty Finnish cell of Close
    // is treated as missing.
    Files.write( new File( folder, "app.translations" ).toPath(), List.of( "Open\tOpen\tOpen a file\tAvaa", "Close\tClose\tClose\t" ) );
    // Port 0 here with getPort below keeps the test off any fixed port.
    MLTPServer server = new MLTPServer( 0, folder );
    Thread thread = new Thread( server );
    // A daemon thread, so the running server does not keep the JVM alive.
    thread.setDaemon( true );
    thread.start();

    ServerDictionary dictionary = new ServerDictionary();
    dictionary.setURL( "localhost" );
    dictionary.setPort( server.getPort() );
    dictionary.setUser( "user" );
    dictionary.setPassword( "secret" );
    dictionary.setDictionaryName( "app" );
    dictionary.setUpdateDefaultLocale( false );
    dictionary.setLanguage( 2 );
    User.notices( dictionary::open );
    assertEquals( 3, dictionary.getLanguageCount() );
    Language finnish = dictionary.getLanguageData( 2 );
    assertEquals( "Finnish Suomi fi FI FI", finnish.englishName + " " + finnish.nativeName + " "
      + finnish.language + " " + finnish.getCountry( 0 ) + " " + finnish.defaultCountry );
    assertEquals( "Avaa", dictionary.translate( "Open" ) );
    dictionary.setMissingTranslation( Dictionary.MT_TAG_NATIVE );
    assertEquals( "@Close@", dictionary.translate( "Close" ) );
    assertEquals( "@Save@", dictionary.translate( "Save" ) );

    User.notices( () -> dictionary.setLanguage( 1 ) );
    assertEquals( "Open a file", dictionary.translate( "Open" ) );
    assertEquals( "Close", dictionary.translate( "Close" ) );
    dictionary.close();

    // A dictionary the server lacks: the open fails and closes its connection
    dictionary.setDictionaryName( "missing" );
    try
    {
      dictionary.open();
      fail( "no dictionary missing" );
    }
    catch ( RuntimeException e )
    {
      assertEquals( "MLTP error 2", e.getMessage() );
    }
    Field socket = ServerDictionary.class.getDeclaredField( "socket" );
    socket.setAccessible( true );
    assertTrue( ((Socket) socket.get( dictionary )).isClosed() );
  }
}

package veltaza;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.util.List;

/**
 * A stand-in for an MLTP translation server, not the real one: it answers
 * the requests that ServerDictionary sends, from dictionaries kept in a
 * folder as plain UTF-8 text files, tab-separated:
 * <UL>
 * <LI><I>name</I>.languages: englishName, nativeName, language, countries
 * and defaultCountry, a line per language;
 * <LI><I>name</I>.translations: the native text, then a column per language
 * (language i reads column i + 1, column 0 being the native text).
 * </UL>
 * Start it with <CODE>java veltaza.MLTPServer port folder</CODE>.
 */
public class MLTPServer implements Runnable
{
  private ServerSocket server;
  private File folder;

  public MLTPServer( int port, File folder ) throws IOException
  {
    server = new ServerSocket( port );
    this.folder = folder;
  }

  public int getPort()
  {
    return server.getLocalPort();
  }

  /**
   * Serves each connection on a thread of its own.
   */
  public void run()
  {
    try
    {
      while ( true )
      {
        Socket socket = server.accept();
        new Thread( () -> serve( socket ) ).start();
      }
    }
    catch ( IOException e )
    {
    }
  }

  /**
   * Answers the requests of one client until LOGOUT.
   */
  protected void serve( Socket socket )
  {
    List<String> languages = null;
    List<String> translations = null;
    int language = 0;
    try ( socket )
    {
      DataInputStream is = new DataInputStream( socket.getInputStream() );
      DataOutputStream os = new DataOutputStream( socket.getOutputStream() );
      while ( true )
      {
        String request = read( is );
        String[] words = request.split( " ", 3 );
        String[] parameters = ( words.length > 1 ? words[1] : "" ).split( "" + MLTP.SEPARATOR_C, -1 );
        if ( words[0].equals( MLTP.LOGIN_C ) )
        {
          if ( parameters[0].equals( "" + MLTP.VERSION_C ) ) answer( os, MLTP.OK_C, "" + MLTP.USER_USER_C );
          else answer( os, MLTP.INVALID_VERSION_C, null );
        }
        else if ( words[0].equals( MLTP.OPEN_C ) )
        {
          File languageFile = new File( folder, parameters[0] + ".languages" );
          File translationFile = new File( folder, parameters[0] + ".translations" );
          if ( languageFile.exists() && translationFile.exists() )
          {
            languages = Files.readAllLines( languageFile.toPath() );
            translations = Files.readAllLines( translationFile.toPath() );
            answer( os, MLTP.OK_C, null );
          }
          else answer( os, MLTP.NOT_FOUND_C, null );
        }
        else if ( words[0].equals( MLTP.GET_C ) && words[1].equals( MLTP.LANGUAGECOUNT_C ) )
        {
          answer( os, MLTP.OK_C, "" + languages.size() );
        }
        else if ( words[0].equals( MLTP.GET_C ) && words[1].equals( MLTP.LANGUAGEDATA_C ) )
        {
          String[] data = languages.get( Integer.parseInt( words[2] ) ).split( "\t", -1 );
          String[] fields = { "0", "", "0", data[2], data[3], data[4], "0", data[0], data[1], "", "", "0" };
          answer( os, MLTP.OK_C, String.join( "" + MLTP.SEPARATOR_C, fields ) );
        }
        else if ( words[0].equals( MLTP.SET_C ) && words[1].equals( MLTP.LANGUAGE_C ) )
        {
          language = Integer.parseInt( words[2].split( "" + MLTP.SEPARATOR_C )[0] );
          answer( os, MLTP.OK_C, null );
        }
        else if ( words[0].equals( MLTP.TRANSLATE_C ) )
        {
          String text = request.substring( MLTP.TRANSLATE_C.length() + 1 );
          String translation = "";
          for ( String line : translations )
          {
            String[] columns = line.split( "\t", -1 );
            if ( columns[0].equals( text ) && language + 1 < columns.length ) translation = columns[language + 1];
          }
          if ( translation.length() > 0 ) answer( os, MLTP.OK_C, translation );
          else answer( os, MLTP.NOT_FOUND_C, null );
        }
        else if ( words[0].equals( MLTP.LOGOUT_C ) )
        {
          answer( os, MLTP.OK_C, null );
          return;
        }
        else answer( os, MLTP.INVALID_COMMAND_C, null );
      }
    }
    catch ( IOException e )
    {
    }
  }

  /**
   * Reads a request: UTF-16 big-endian characters ended by END_C.
   */
  protected String read( DataInputStream is ) throws IOException
  {
    StringBuffer buffer = new StringBuffer();
    for ( char c = is.readChar(); c != MLTP.END_C; c = is.readChar() )
      buffer.append( c );
    return buffer.toString();
  }

  /**
   * Writes the error number, then a space and the payload if there is one, then END_C.
   */
  protected void answer( DataOutputStream os, int error, String payload ) throws IOException
  {
    os.writeChars( error + ( payload != null ? MLTP.SPACE_C + payload : "" ) + MLTP.END_C );
    os.flush();
  }

  public static void main( String[] args ) throws IOException
  {
    new MLTPServer( Integer.parseInt( args[0] ), new File( args[1] ) ).run();
  }
}

/*
 * Dictionary backed by a server that speaks the MLTP protocol over a TCP socket. Each request goes
 * through transaction, which writes a command with send and blocks in read for the reply, so
 * replies match requests only by order. open logs in and opens the named dictionary before
 * anything else is asked. close logs out and drops the socket. Translations, language counts,
 * language data and language switches are all forwarded as commands.
 */
package veltaza;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.net.Socket;

public class ServerDictionary extends RemoteDictionary
{
  private Socket socket;
  private DataInputStream is;
  private DataOutputStream os;
  private int port = MLTP.DEFAULT_PORT_C;
  private String dictionaryName = "";
  /**
   * Set from the server's reply to the login command.
   */
  private int userType = 0;

  public int getLanguageCount() throws IOException
  {
    return Integer.parseInt( transaction( MLTP.GET_C + MLTP.SPACE_C + MLTP.LANGUAGECOUNT_C ) );
  }

  public Language getLanguageData( int language ) throws IOException
  {
    String parameters = MLTP.GET_C + MLTP.SPACE_C + MLTP.LANGUAGEDATA_C + MLTP.SPACE_C + language;
    String stringLanguageData = transaction( parameters );
    StringParser parser = new StringParser( stringLanguageData, MLTP.SEPARATOR_C );
    Language languageData = new Language();
    // The reply is a separator-delimited record read in a fixed order. The unassigned reads only
    // step past fields not kept here, so their sequence must match the server's.
    parser.getInt();
    parser.getStr();
    parser.getInt();
    languageData.language = parser.getStr();
    languageData.setCountries( parser.getStr() );
    languageData.defaultCountry = parser.getStr();
    parser.getInt();
    languageData.englishName = parser.getStr();
    languageData.nativeName = parser.getStr();
    parser.getStr();
    parser.getStr();
    languageData.test = parser.getBoolean();
    return languageData;
  }

  protected String translateString( String string )
  {
    try
    {
      return transaction( MLTP.TRANSLATE_C + MLTP.SPACE_C + string );
    }
    catch ( Exception e )
    {
      return "";
    }
  }

  protected void languageChanged( boolean languageChanged, boolean localeChanged ) throws Exception
  {
    try
    {
      // Failures are ignored so the inherited language change still runs when the server cannot be
      // reached.
      transaction( MLTP.SET_C + MLTP.SPACE_C + MLTP.LANGUAGE_C + MLTP.SPACE_C + getActiveLanguage() + MLTP.SEPARATOR_C + "0" + MLTP.SEPARATOR_C + getActiveLocale() );
    }
    catch ( Exception e )
    {
    }
    super.languageChanged( languageChanged, localeChanged );
  }

  public void open() throws Exception
  {
    // A second open on an already open dictionary does nothing.
    if ( isOpen() ) return;
    socket = new Socket( getURL(), port );
    is = new DataInputStream( socket.getInputStream() );
    os = new DataOutputStream( socket.getOutputStream() );
    String parameters = MLTP.LOGIN_C + MLTP.SPACE_C + MLTP.VERSION_C + MLTP.SEPARATOR_C + getUser() + MLTP.SEPARATOR_C + getPassword() + MLTP.SEPARATOR_C + 5 + MLTP.SEPARATOR_C + '0' + MLTP.SEPARATOR_C + '1' ;
    try
    {
      // The login reply is parsed as the user type. A non-numeric reply throws and, like any other
      // failure here, closes the socket before the exception is rethrown.
      String stringUserType = transaction( parameters );
      userType = Integer.parseInt( stringUserType );
      transaction( MLTP.OPEN_C + MLTP.SPACE_C + dictionaryName + MLTP.SEPARATOR_C + "1" );
      super.open();
    }
    catch ( Exception e )
    {
      socket.close();
      throw e;
    }
  }

  public void close()
  {
    // Logout and socket close are each attempted with their errors ignored, so neither can make
    // close throw.
    super.close();
    try
    {
      transaction( MLTP.LOGOUT_C );
    }
    catch ( Exception e )
    {
    }
    try
    {
      socket.close();
    }
    catch ( Exception e )
    {
    }
  }

  /**
   * Writes each char as two bytes, high byte first, followed by two zero bytes as a terminator;
   * for example, "A" becomes 00 41 00 00.
   */
  protected void send( String string ) throws IOException
  {
    int counter = 0;
    char[] chars = string.toCharArray();
    byte[] bytes = new byte[2 * ( string.length() + 1 )];
    for ( int i = 0; i < string.length(); i++ )
    {
      char c = chars[i];
      bytes[counter] = (byte) ( ( c >>> 8 ) & 0xff );
      ++counter;
      bytes[counter] = (byte) ( c & 0xff );
      ++counter;
    }
    bytes[counter] = 0;
    ++counter;
    bytes[counter] = 0;
    os.write( bytes );
  }

  protected String read() throws IOException
  {
    char c;
    int errorNumber = 0;
    StringBuffer buffer = new StringBuffer();
    try
    {
      // The reply starts with a decimal status, read digit by digit until a space or the end
      // marker; for example, chars '1','2' give 1*10+2 = 12.
      c = is.readChar();
      while ( ( c != MLTP.SPACE_C ) && ( c != MLTP.END_C ) )
      {
        errorNumber = errorNumber * 10 + ( c - '0' );
        c = is.readChar();
      }
      // Only a space introduces a body. The body is collected in 64-char chunks, each flushed to
      // the buffer when full, until the end marker.
      if ( c == MLTP.SPACE_C )
      {
        char chunk[] = new char[64];
        int cnt = 0;
        while ( true )
        {
          if ( cnt == chunk.length )
          {
            buffer.append( chunk, 0, chunk.length );
            cnt = 0;
          }
          c = is.readChar();
          if ( c == MLTP.END_C ) break;
          chunk[cnt++] = c;
        }
        buffer.append( chunk, 0, cnt );
      }
    }
    catch ( EOFException except )
    {
      // A stream that ends early counts as the protocol's error status.
      errorNumber = MLTP.ERROR_C;
    }
    // Any status other than OK becomes an unchecked exception carrying the number.
    if ( errorNumber != MLTP.OK_C ) throw new RuntimeException( "MLTP error " + errorNumber );
    return buffer.toString();
  }

  protected String transaction( String string ) throws IOException
  {
    send( string );
    return read();
  }

  public void setPort( int value )
  {
    port = value;
  }

  public int getPort()
  {
    return port;
  }

  public void setDictionaryName( String value )
  {
    dictionaryName = value;
  }

  public String getDictionaryName()
  {
    return dictionaryName;
  }
}

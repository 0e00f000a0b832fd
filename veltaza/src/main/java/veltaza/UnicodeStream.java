package veltaza;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

class UnicodeStream extends DataInputStream
{
  private final int BUFFER_SIZE_C = 512;

  public UnicodeStream( InputStream in ) throws IOException
  {
    // The stream must begin with bytes FF FE, the little-endian byte order mark; anything else
    // throws IOException.
    super( in );

    //Jump over the FF FE tag
    if( read() != 255 )
      throw new IOException( "Not a Unicode file" );

    if( read() != 254 )
      throw new IOException( "Not a Unicode file" );
  }

  /**
   * Reads one line of little-endian Unicode text, up to a carriage
   * return, and skips the character following the carriage return.
   * Returns null at the end of the stream.
   */
  public String readUnicodeLine() throws IOException
  {
    String str = "";
    char[] buffer = new char[ BUFFER_SIZE_C ];

    int j = 0;
    int low;
    int high;
    boolean eol = true;

    // A trailing odd byte ends the read and is dropped.
    while( ( low = read() ) >= 0 )
    {
      if( ( high = read() ) < 0 )
      	break;

      // Low byte comes first: bytes 41 00 give 'A'.
      char c = (char)( ( high << 8 ) | low );

      if( c == '\r' )
      {
        eol = false;
        // Skip the line feed after the carriage return
        if( read() >= 0 )
          read();
        break;
      }

      eol = false;
      buffer[ j++ ] = c;

      // A full buffer is moved into str, so lines longer than 512 characters are kept whole.
      if( j == buffer.length )
      {
      	str += String.copyValueOf( buffer, 0, j );
      	j = 0;
      }
    }

    if( str.equals( "" ) && j == 0 && eol )
      return( null );
    else
      return str + String.copyValueOf( buffer, 0, j );
  }
}

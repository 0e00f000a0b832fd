/*
 * Builds .mld files in memory, writes a Finnish one with byte-swapped characters and an English
 * one in plain order, and checks that a BinaryDictionary over the app languages translates from
 * the file of the active language in either order.
 */
package veltaza;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import org.junit.Test;

public class BinaryDictionaryTest
{
  /**
   * An .mld file as BinaryDictionary's header comment lays it out, with a
   * four-byte language section before the translations.
   */
  static byte[] mld( boolean swapped, String... strings ) throws IOException
  {
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    DataOutputStream out = new DataOutputStream( bytes );
    out.writeBytes( "MLD" );
    out.writeByte( 1 );
    out.writeByte( swapped ? 1 : 0 );
    out.writeByte( 0 );
    out.write( new byte[6] );
    out.writeShort( 1 );
    out.writeInt( 42 );
    // Offsets 14 and 20 hold 42 and 46: the 6 + 6 + 2 + 4 + 2 + 4 + 18 bytes before it put the
    // zero int at 42 and the first string at 46. The count at 18 is in pairs, so six strings give
    // 3.
    out.writeShort( strings.length / 2 );
    out.writeInt( 46 );
    out.write( new byte[18] );
    out.writeInt( 0 );
    for ( String string : strings )
    {
      // Lengths count chars and stay big-endian; only the chars are byte-reversed when swapped.
      out.writeShort( string.length() );
      for ( char c : string.toCharArray() )
        out.writeChar( swapped ? Character.reverseBytes( c ) : c );
    }
    return bytes.toByteArray();
  }

  @Test
  public void translatesFromMldFilesInEitherByteOrder() throws Exception
  {
    File folder = Data.folder();
    BinaryDictionary dictionary = Data.app( new BinaryDictionary(), folder );
    Data.write( new File( folder, "app_fi_FI.mld" ), mld( true, "Open", "Avaa", "Close", "Sulje", "Äiti", "Mother" ) );
    Data.write( new File( folder, "app_en_US.mld" ), mld( false, "Avaa", "Open" ) );

    dictionary.setLanguage( 2 );
    User.notices( dictionary::open );
    assertEquals( "Avaa", dictionary.translate( "Open" ) );
    assertEquals( "Sulje", dictionary.translate( "Close" ) );
    // Äiti checks a key outside ASCII read back from the swapped file.
    assertEquals( "Mother", dictionary.translate( "Äiti" ) );

    User.notices( () -> dictionary.setLanguage( 1 ) );
    assertEquals( "Open", dictionary.translate( "Avaa" ) );
    // Close has no English entry and comes back unchanged.
    assertEquals( "Close", dictionary.translate( "Close" ) );
  }
}

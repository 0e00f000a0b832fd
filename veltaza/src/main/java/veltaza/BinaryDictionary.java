package veltaza;

import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Vector;

/**
 * Loads translations from an .mld file, or from a stream supplied by a listener, into a sorted
 * list.
 */
public class BinaryDictionary extends FileDictionary {
    //.mld file header
    //
    //OFFSET TYPE          DESCRIPTION
    //-------+-------------+-----------------------------------------------------------
    //0      3 bytes       File ID "MLD"
    //3      byte          File version
    //4      byte          Byte order. 1 means the characters are byte swapped
    //5      byte          0 - Unicode text (the only supported kind)
    //6      6 bytes       Reserved
    //12     word          Number of languages
    //14     dword         Offset of languages
    //18     word          Number of translations
    //20     dword         Offset of translations
    //24     18 bytes      Reserved
    //-------+-------------+-----------------------------------------------------------
    //
    //Each translation is a length prefixed native string followed by a length
    //prefixed translated string.

    private transient int version;
    private transient int byteOrder;
    private transient int languageCount;
    private transient int languageOffset;
    private transient int translationCount;
    private transient int translationOffset;
    private transient DataInputStream stream;

    public BinaryDictionary() {
        super(".mld");
    }

    //----------------------------------------------------------------------
    //
    //     Stream Access
    //
    //----------------------------------------------------------------------

    private void openStream() throws Exception {
        // The listener, when set, replaces opening the file named by getBundleFileName.
        if(translationStreamListener != null) {
            StreamEventObject streamEvent = new StreamEventObject(this);
            translationStreamListener.getTranslationStream(streamEvent);
            stream = new DataInputStream(streamEvent.getStream());
        } else {
            stream = new DataInputStream(new FileInputStream(getBundleFileName()));
        }

        try {
            byte[] signature = new byte[3];
            stream.read(signature);

            if(signature[0] != 'M' || signature[1] != 'L' || signature[2] != 'D') {
                throw new RuntimeException(getBundleFileName() +
                        " is not a valid MLD file");
            }

            version = stream.readByte();
            byteOrder = stream.readByte();

            if(stream.readByte() != 0) {
                throw new RuntimeException(getBundleFileName() +
                        " is not a Unicode MLD file");
            }

            // Read languages and translations entries and positions
            stream.skipBytes(6);
            // Header numbers are read big-endian by DataInputStream whatever byteOrder says;
            // byteOrder only affects the characters.
            languageCount = stream.readShort();
            languageOffset = stream.readInt();
            translationCount = stream.readShort();
            translationOffset = stream.readInt();
            stream.skipBytes(18);
        } catch(Exception exception) {
            stream.close();
            throw exception;
        }
    }

    private String readChars(int a_charCount) throws IOException {
        char[] charArray = new char[a_charCount];
        char ch;

        // Example: 0x4100 as read becomes 0x0041.
        if(byteOrder == 1) {
            for(int i = 0; i < charArray.length; i++) {
                ch = stream.readChar();
                // 2 byte switch
                charArray[i] = (char)(
                        ((ch & 0x00FF) << 8) |
                        ((ch & 0xFF00) >> 8));
            }
        } else {
            for(int i = 0; i < charArray.length; i++) {
                charArray[i] = stream.readChar();
            }
        }

        return new String(charArray);
    }

    private String readString() throws IOException {
        return readChars(stream.readShort());
    }

    protected void loadTranslation() throws Exception {
        // Cleared first, so a failed load leaves the list empty rather than holding stale entries.
        translations = new Vector();
        openStream();

        try {
            // Skip the language definitions, skip is relative to the current position
            stream.skip(translationOffset - languageOffset);

            for(int i = 0; i < translationCount; i++) {
                Translation translation = new Translation();
                translation.nativeStr = readChars(stream.readShort());
                translation.currentStr = readChars(stream.readShort());
                translations.addElement(translation);
            }

            // Sorting by native string follows loading; an empty list stays empty.
            sortTranslations(0, translations.size() - 1);
        } finally {
            closeStream();
        }
    }

    private void closeStream() throws IOException {
        stream.close();
    }
}

package veltaza;

/**
 * <P>Shared MLTP constants between client and server modules of the
 * MLTP server networking code.</P>
 */

class MLTP {

/**
 * Space character. Used in MLTP between tokens.
 */
public static final char SPACE_C = ' ';


/**
 * Separator character. Used in MLTP between rows.
 */
public static final char SEPARATOR_C = '\u007f';


/**
 * End of packet character. Used in MLTP at the end of each packet.
 */
public static final char END_C = '\u0000';


/**
 * Default port number.
 */
public static final int DEFAULT_PORT_C = 1099;


/**
 * Currently used version number.
 */
public static final int VERSION_C = 9;


/**
 * Default socket timeout in the server.
 */
public static final int DEFAULT_TIMEOUT_C = 5000;


/**
 * Requested operation is performed successfully.
 */
public static final byte OK_C = 0;


/**
 * Write operation is not allowed as the open file is on
 * read-only mode.
 */
public static final byte READ_ONLY_C = 1;


/**
 * A requested file, locale or association cannot be found.
 */
public static final byte NOT_FOUND_C = 2;


/**
 * A general error occurred.
 */
public static final byte ERROR_C = 3;


/**
 * Given user id is not valid.
 */
public static final byte INVALID_USERID_C = 4;


/**
 * A requested operation caused an access error in host OS.
 */
public static final byte ACCESS_ERROR_C = 5;


/**
 * Too many connections to the server.
 */
public static final byte TOO_MANY_CONNECTIONS_C = 6;


/**
 * Host does not have enough memory to handle the task.
 */
public static final byte NOT_ENOUGH_MEMORY_C = 7;


/**
 * A requested operation cannot be performed as the
 * desired object is locked by another user.
 */
public static final byte LOCKED_C = 8;


/**
 * An object cannot be created as the same object aldready
 * exists.
 */
public static final byte ALREADY_EXISTS_C = 9;


/**
 * A requested service is no more valid.
 */
public static final byte EXPIRED_C = 10;


/**
 * A parameter given represents an invalid value.
 */
public static final byte INVALID_PARAMETER_C = 11;


/**
 * A requested operation is not supported by the interface
 * on the specified level.
 */
public static final byte NOT_SUPPORTED_C = 12;


/**
 * A command given to the engine is not valid.
 */
public static final byte INVALID_COMMAND_C = 13;


/**
 * Version number in the communication is not valid.
 */
public static final byte INVALID_VERSION_C = 14;


/**
 * MLTP string parser could not parse a string as there is
 * an invalid locale coding to decipher it.
 */
public static final byte INVALID_LOCALE_CODING_C = 15;


/**
 * The server timed out when waiting for a client command.
 */
public static final byte TIMEOUT_C = 16;


/**
 * Login command tag.
 */
public static final String LOGIN_C = "LOGIN";


/**
 * Logout command tag.
 */
public static final String LOGOUT_C = "LOGOUT";


/**
 * Open command tag.
 */
public static final String OPEN_C = "OPEN";


/**
 * Close command tag.
 */
public static final String CLOSE_C = "CLOSE";


/**
 * Translate command tag.
 */
public static final String TRANSLATE_C = "TRANSLATE";


/**
 * Get settings command tag.
 */
public static final String GET_C = "GET";


/**
 * Set settings command tag.
 */
public static final String SET_C = "SET";


/**
 * Get the whole language.
 */
public static final String LANGUAGE_C = "LANGUAGE";


/**
 * Get the number of languages.
 */
public static final String LANGUAGECOUNT_C = "LANGUAGECOUNT";


/**
 * Get data of languages.
 */
public static final String LANGUAGEDATA_C = "LANGUAGEDATA";


/**
 * No user.
 */
public static final byte USER_NONE_C = 0;


/**
 * Normal user.
 */
public static final byte USER_USER_C = 1;


/**
 * Author user.
 */
public static final byte USER_AUTHOR_C = 2;


/**
 * Master user.
 */
public static final byte USER_MASTER_C = 3;


/**
 * Big endian byte order.
 */
public static final byte BIG_ENDIAN_C = 0;


/**
 * Little endian byte order.
 */
public static final byte LITTLE_ENDIAN_C = 1;


/**
 * Unknown.
 */
public static final byte UNKNOWN_C = 0;


/**
 * 32-bit resource files.
 */
public static final byte WIN32DE_C = 1;


/**
 * java.util.ResourceBundles.
 */
public static final byte JAVADE_C = 2;


/**
 * Delphi string resources.
 */
public static final byte DELPHI_C = 3;


/**
 * C/C++ binary resources.
 */
public static final byte CBUILDER_C = 4;


/**
 * Java source code.
 */
public static final byte JAVA_C = 5;


/**
 * Visual Basic resources.
 */
public static final byte VB_C = 6;


/**
 * UNICODE encoding.
 */
public static final int UNICODE_C = 0;


/**
 * ASCII encoding.
 */
public static final int ASCII_C = 1;


}

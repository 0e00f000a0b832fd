/*
 * Reads languages and translations from SQL tables through JDBC. open loads the optional driver
 * class, connects with the inherited URL and credentials, and creates one statement that the
 * language queries share, so open must come before them; close releases both. Language rows are
 * read in result order from the language table. translateString finds a word by its Native column
 * and returns the active language's column, or an empty string.
 */
package veltaza;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Vector;

public class DatabaseDictionary extends RemoteDictionary {
    private Connection connection;
    private Statement statement;
    private String driver = "";
    private String languageTable = "";
    private String translationTable = "";
    /**
     * These are zero-based column positions in the language table, and getLanguage adds one for
     * JDBC's one-based columns. ENGLISH_NAME_C is never assigned, so it holds 0, the first column.
     */
    public int ENGLISH_NAME_C;
    public final int NATIVE_NAME_C = 1;
    public final int TEST_C = 7;
    public final int ISO_LANGUAGE_C = 10;
    public final int ISO_COUNTRIES_C = 11;
    public final int ISO_DEFAULT_COUNTRY_C = 12;

    //----------------------------------------------------------------------
    //
    //     Open / close
    //
    //----------------------------------------------------------------------

    public void open() throws Exception {
        // An empty driver name skips Class.forName and relies on DriverManager finding a driver
        // for the URL.
        if(driver.equals("") == false) {
            Class.forName(driver);
        }

        connection = DriverManager.getConnection(getURL(), getUser(),
                getPassword());
        statement = connection.createStatement();
        super.open();
    }

    public void close() {
        super.close();

        // Errors while closing are ignored, so close itself does not throw.
        try {
            statement.close();
            connection.close();
        } catch(Exception exception) {

        }
    }

    //----------------------------------------------------------------------
    //
    //     Language information
    //
    //----------------------------------------------------------------------

    public int getLanguageCount() {
        int count = 0;

        try {
            ResultSet resultSet;
            resultSet = statement.executeQuery("SELECT * FROM " +
                    languageTable);

            // The rows are counted by walking the whole result set, and any failure becomes a
            // RuntimeException.
            while(resultSet.next()) {
                count++;
            }

            resultSet.close();
        } catch(Exception exception) {
            throw new RuntimeException("Could not get the language count");
        }

        return count;
    }

    protected Language getLanguage(ResultSet a_resultSet) throws Exception {
        // Result set columns are 1-based
        return new Language(a_resultSet.getString(1), a_resultSet.getString(NATIVE_NAME_C + 1),
                a_resultSet.getString(ISO_LANGUAGE_C + 1), a_resultSet.getString(ISO_COUNTRIES_C + 1),
                a_resultSet.getString(ISO_DEFAULT_COUNTRY_C + 1));
    }

    public Language getLanguageData(int a_index) throws Exception {
        ResultSet resultSet;
        resultSet = statement.executeQuery("SELECT * FROM " +
                languageTable);

        try {
            // next is called a_index + 1 times, so index 0 reads the first row.
            for(int i = 0; i <= a_index; i++) {
                resultSet.next();
            }

            return getLanguage(resultSet);
        } finally {
            resultSet.close();
        }
    }

    public Language[] getLanguageDatas() throws Exception {
        ResultSet resultSet;
        Vector languages;
        Language[] languageArray;
        resultSet = statement.executeQuery("SELECT * FROM " +
                languageTable);

        try {
            languages = new Vector();

            // Rows are gathered into a Vector because their number is not known until the result
            // set is read. They are then copied into an array.
            while(resultSet.next()) {
                languages.addElement(getLanguage(resultSet));
            }

            languageArray = new Language[languages.size()];

            for(int i = 0; i < languages.size(); i++) {
                languageArray[i] = (Language)languages.elementAt(i);
            }

            return languageArray;
        } finally {
            resultSet.close();
        }
    }

    protected String translateString(String a_word) {
        String result;
        PreparedStatement query;
        ResultSet resultSet;

        try {
            // The table name is joined into the SQL text, while the word is bound as a parameter.
            query = connection.prepareStatement("SELECT * FROM " + translationTable +
                    " WHERE Native = ?");

            try {
                query.setString(1, a_word);
                resultSet = query.executeQuery();

                if(resultSet.next() == true) {
                    // The column is getActiveLanguage() + 1, so language 0 reads column 1 of the
                    // first matching row. A word with no row gives an empty string.
                    result = resultSet.getString(getActiveLanguage() + 1);
                } else {
                    result = "";
                }

                resultSet.close();
            } finally {
                query.close();
            }
        } catch(Exception exception) {
            // Any database error also gives an empty string rather than an exception.
            result = "";
        }

        // A SQL NULL in the translation column comes back as an empty string too.
        return (result != null) ? result : "";
    }

    //----------------------------------------------------------------------
    //
    //     Properties
    //
    //----------------------------------------------------------------------

    /**
     * The JDBC driver used to connect to the SQL database
     *
     * @param a_driver
     */
    public void setDriver(String a_driver) {
        driver = a_driver;
    }

    public String getDriver() {
        return driver;
    }

    public void setLanguageTable(String a_languageTable) {
        languageTable = a_languageTable;
    }

    public String getLanguageTable() {
        return languageTable;
    }

    public void setTranslationTable(String a_translationTable) {
        translationTable = a_translationTable;
    }

    public String getTranslationTable() {
        return translationTable;
    }
}

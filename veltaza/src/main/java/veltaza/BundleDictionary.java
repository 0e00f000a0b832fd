package veltaza;

import java.io.FileInputStream;

/**
 * Reads language definitions from a tab-separated Unicode text stream, one language per line. By
 * default the file is the dictionary name plus ".languages".
 */
public abstract class BundleDictionary extends Dictionary {
    public static final String LANGUAGES_C = ".languages"; // File suffix

    /**
     * With the default empty name, the default language file is just ".languages".
     */
    private String dictionaryName = "";

    private LanguageStreamListener languageStreamListener;

    //----------------------------------------------------------------------
    //
    //     Stream Access
    //
    //----------------------------------------------------------------------

    /**
     * Opens the Language stream. If no listener exists then uses the default
     * file system
     *
     * @return UnicodeStream
     * @throws Exception
     */
    protected UnicodeStream getLanguageStream() throws Exception {
        if(languageStreamListener != null) {
            StreamEventObject streamEvent = new StreamEventObject(this);
            languageStreamListener.getLanguageStream(streamEvent);

            return new UnicodeStream(streamEvent.getStream());
        } else { // Default

            return new UnicodeStream(new FileInputStream(getDictionaryName() + LANGUAGES_C));
        }
    }

    //----------------------------------------------------------------------
    //
    //     Language information
    //
    //----------------------------------------------------------------------

    /**
     * Returns the total number of languages in the current instanced
     * dictionary
     *
     * @return int
     * @throws Exception
     */
    public int getLanguageCount() throws Exception {
        // Each call reopens and reads the whole stream. Every line counts, including blank ones.
        UnicodeStream stream = getLanguageStream();

        try {
            int lineCount = 0;

            // Count lines
            while(stream.readUnicodeLine() != null) {
                lineCount++;
            }

            return lineCount;
        } finally {
            stream.close();
        }
    }

    /**
     * Reads the next Language definition from the language stream.
     *
     * @param a_stream
     *            UnicodeStream
     * @throws Exception
     * @return Language
     */
    protected Language readLanguage(UnicodeStream a_stream) throws Exception {
        String line;
        Language language;
        StringParser parser;

        line = a_stream.readUnicodeLine();

        if(line == null) {
            // Reached when the requested index is at or past the number of lines.
            throw new Exception("Language is out of language range");
        }

        language = new Language();
        // Use a tab separator and Unicode
        parser = new StringParser(line, '\t');
        language.englishName = parser.getStr();
        language.nativeName = parser.getStr();
        // Skip unused fields
        parser.getInt();
        parser.getStr();
        parser.getInt();
        parser.getStr();
        parser.getStr();
        // Only the lowest bit of this field marks a test language.
        language.test = (parser.getInt() & TEST_C) != 0;
        parser.getInt();
        parser.getInt();
        language.language = parser.getStr();
        language.setCountries(parser.getStr());
        language.defaultCountry = parser.getStr();

        return language;
    }

    /**
     * Returns a Language definition on the current language file.
     *
     * @param a_index
     *            Language offset number
     * @throws Exception
     * @return Language
     */
    public Language getLanguageData(int a_index) throws Exception {
        UnicodeStream stream = getLanguageStream();

        try {
            Language language = null;

            // Rereads from the start each time. Index 2 reads three lines and returns the third; a
            // negative index returns null.
            for(int i = 0; i <= a_index; i++) {
                language = readLanguage(stream);
            }

            return language;
        } finally {
            stream.close();
        }
    }

    /**
     * Returns an array with all languages definitions on the current language
     * file
     *
     * @throws Exception
     * @return Language[]
     */
    public Language[] getLanguageDatas() throws Exception {
        // Copy languages to a array
        int languageCount = getLanguageCount();
        Language[] languages = new Language[languageCount];
        UnicodeStream stream = getLanguageStream();

        try {
            for(int i = 0; i < languageCount; i++) {
                languages[i] = readLanguage(stream);
            }
        } finally {
            stream.close();
        }

        return languages;
    }

    //----------------------------------------------------------------------
    //
    //     Properties
    //
    //----------------------------------------------------------------------

    public void setDictionaryName(String a_dictionaryName) {
        dictionaryName = a_dictionaryName;
    }

    /**
     * Dictionary name
     *
     * @return Dictionary name
     */
    public String getDictionaryName() {
        return dictionaryName;
    }

    /**
     * Defines a listener for language stream. This allows non file-based
     * language streams.
     *
     * @param a_languageStreamListener
     */
    public synchronized void addLanguageStreamListener(LanguageStreamListener a_languageStreamListener) {
        // Only one listener is kept; adding another replaces the first.
        languageStreamListener = a_languageStreamListener;
    }

    /**
     * Remove the connected language stream listener
     *
     * @param a_languageStreamListener
     */
    public synchronized void removeLanguageStreamListener(
            LanguageStreamListener a_languageStreamListener) {
        // Clears whatever listener is set, whichever one is passed.
        languageStreamListener = null;
    }
}

package veltaza;

import java.util.Locale;

/**
 * <P>Defines a language to the <I>Dictionary</I> classes.
 * Each supported language is described
 * to the system by one <I>Language</I>. Normal applications need
 * to read only the <I>nativeName</I> field which contains the
 * "name" of the language.</P>
 */

public class Language {

    /**
     * Language name in English
     * (as you would find in the dictionary -> suomi => finnish.
     */
    public String englishName;


    /** Native name for the language. Might also be English */
    public String nativeName;


    /**
     * ISO code for the language.
     */
    public String language;


    /**
     * Default country for the language.
     */
    public String defaultCountry;


    /**
     * <P>ISO country codes that the language is meant to run
     * in.</P>
     */
    public String countries[];


    /**
     * Test flag.
     */
    public boolean test = false;


    /**
     * Create a new empty Language object.
     */

    public Language () {
        // A null list makes isDefault() true and getCountryCount() 0.
        countries = null;
    }




    /**
     * Construct a new language.
     *
     * @param englishName English name of the language.
     * @param nativeName Native name for the language. Might also be English.
     * @param language ISO code for the language.
     * @param countries ISO country codes that the language is meant to run
     * in. When there are several countries each code must be
     * separated with comma (,). <I>getLanguageLocale()</I> returns
     * the Locale matching the first code in this list.
     * @param defaultCountry Default country for the language.
     */

    public Language (String englishName, String nativeName,
            String language, String countries, String defaultCountry) {

        this.englishName = englishName;
        this.nativeName = nativeName;
        this.language = language;

        if (this.language == null) {
            // A null code or country becomes "", so equals and Locale construction never see null.
            this.language = "";
        }

        this.defaultCountry =  defaultCountry;

        if (this.defaultCountry == null) {
            this.defaultCountry =  "";
        }

        // Generate the country list

        setCountries (countries);
    }




    /**
     * <P>Count of vendor specified countries for the language.
     *
     * @return Count of vendor countries in the language
     */

    public int getCountryCount () {
        if (countries == null) {
            return (0);
        } else {
            return (countries.length);
        }
    }


    /**
     * <P>Query the n:th vendor specified country of the language.
     *
     * @param index Index in the country list
     * @return Requested country string
     */

    public String getCountry (int index) {
        // No bounds check. The valid range is 0 to getCountryCount() - 1, and a null list throws
        // NullPointerException.
        return (countries[index]);
    }


    /**
     * <P>Set the language countries. Use this method to define the
     * content of the custom <I>countries</I> list. A null or empty
     * value leaves the previous list unchanged.</P>
     *
     * @param countries ISO country codes that the language is meant to run
     * in. When there are several countries each code must be
     * separated with comma (,).
     */

    public void setCountries (String countries) {
        // A null or empty argument keeps the previous list. A language constructed with ""
        // therefore stays default.
        if ((countries == null) ||
            (countries.equals (""))) {
            return;
        }

        // Generate the country list

        StringParser p = new StringParser (
            countries,
            ',');

        int l = p.countItemCount ();

        // Any previous list is replaced entirely.
        this.countries = new String[l];

        for (int i = 0; i < l; i++) {
            this.countries[i] = p.getStr ();
        }
    }




    /**
     * <P>Generate a Locale object from the language
     * and the first country. Notice that the returned locale might differ from
     * the <I>getLocale()</I> method.</P>
     *
     * <P>This method does never call getDefault method.</P>
     *
     * @return Created locale.
     */

    public Locale getLanguageLocale () {

        // Use the first country when there is a country list

        if ((countries != null) &&
            (countries.length != 0)) {
            // For example, language "en" with "US,GB" gives en_US; defaultCountry is ignored here.
            return (
                new Locale (language, countries[0]));
        }

        // The language is not limited to any countries

        return (
            new Locale (language, ""));
    }


    /**
     * <P>Generate a Locale object from the language and the default country.
     *
     * @return Created locale.
     * @see #getLanguageLocale
     */

    public Locale getLocale () {
        // An empty defaultCountry gives a language-only locale. Both empty give the empty locale,
        // which Dictionary decodes to the system default.
        return (
            new Locale (language, defaultCountry));
    }


    /**
     * Is this a default language, that is, a language with no country list.
     */

    public boolean isDefault () {
        // Only a null list counts as default.
        if (countries != null) {
            return (false);
        }

        return (true);
    }


}

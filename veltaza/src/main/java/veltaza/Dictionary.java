package veltaza;

import java.awt.Frame;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.text.NumberFormat;
import java.util.Locale;
import java.util.Vector;

/**
 * <P>Abstract base class for dictionary models. A dictionary is
 * the main interface to the translation data for the
 * whole application.</P>
 *
 * <P>The dictionary is the central source for the program to
 * fetch the current translation information. Always when the
 * language is changed the dictionary sends the change event to
 * all the <I>DictionaryListener</I> implementers.</P>
 *
 * <P>A common construct is to set the
 * target language and/or locale to some specified value:<P>
 *
 * <PRE><CODE>
 * bundle.setLanguage(1);
 * bundle.open();
 * </CODE></PRE>
 *
 * <P>...or</P>
 *
 * <PRE><CODE>
 * Locale locale = Locale.getDefault();
 * bundle.setLocale(locale);
 * bundle.open();
 * </CODE></PRE>
 *
 * <P><I>Open()</I> causes the dictionary engine to start using
 * the given language and locale.</P>
 */

public abstract class Dictionary implements Serializable {

/**
 * Specify that native language strings are used when there is no
 * translation available.
 */
public static final int MT_USE_NATIVE = 0;

/**
 * Specify that an empty string is used when there is no
 * translation available.
 */
public static final int MT_USE_EMPTY = 1;

/**
 * Specify that native language strings with additional added
 * opening and closing characters are used when there is no
 * translation available.
 */
public static final int MT_TAG_NATIVE = 2;

/**
 * Specify that <I>RuntimeException()</I> is generated when there is no
 * translation available.
 */
public static final int MT_THROW_EXCEPTION = 3;

/**
 * Test constant: the bit of a language definition's flags that marks a test language.
 */
final static int TEST_C = 1;


/**
 * Frame for the evaluation dialog.
 */
private transient Frame frame = new Frame();


/**
 * Indicates whether the dictionary is in open state.
 */
private transient boolean open = false;


/**
 * Vector of all language listeners connected to some instance
 * of this class.
 */
private transient Vector languageChangeListeners = new Vector();

/**
 * Locale of the current language.
 */
private transient Locale languageLocale = new Locale("", "");


/**
 * Actual translation language data.
 */
private transient Language languageData;


/**
 * Active language index.
 */
private transient int activeLanguage;


/**
 * Active locale.
 */
private transient Locale activeLocale = new Locale("", "");


/**
 * The binding of the locale to the language. When true the
 * locale follows the active language.<P>
 */
private boolean bindLocale = true;


/**
 * Is autotranslate generally enabled?<P>
 */
private boolean  autoTranslate = true;


/**
 * Is the check of system support for the language enabled?
 */
private boolean checkLanguage = true;


/**
 * After the language has changed, should the dictionary
 * update <I>Locale.setDefault()</I>?
 */
private boolean updateDefaultLocale = true;


/**
 * Behaviour when translation is missing.
 */
private int missingTranslation = MT_USE_NATIVE;


/**
 * User specified language for the next <I>open()</I> call.
 */
private int language = -1;


/**
 * User specified locale for the next <I>open()</I> call.
 */
private Locale locale = new Locale("", "");


/**
 * <P>Tests whether the locale represents European language.<P>
 *
 * @return true if European, false otherwise
 */

public boolean isLanguageEuropean () {
    // Any language that is neither bidirectional nor Far Eastern counts as European, including an
    // empty code. languageData is only assigned by initLanguage, so calling this before the first
    // open() throws NullPointerException.
    if ((!isLanguageBidirectional ()) && (!isLanguageFarEastern ())) {
        return (true);
    }

    return (false);
}


/**
 * <P>Tests whether the locale represents bidirectional language.</P>
 *
 * @return true if bidirectional, false otherwise
 */

public boolean isLanguageBidirectional () {
    // Checks the ISO code of the active language data, not activeLocale, so an unbound user locale
    // does not affect the result. Codes are compared ignoring case.
    String l = languageData.language;

    if ((l.equalsIgnoreCase ("ar")) ||
        (l.equalsIgnoreCase ("he")) ||
        (l.equalsIgnoreCase ("fa"))) {
        return (true);
    }

    return (false);
}


/**
 * <P>Tests whether the locale represents Far Eastern language.</P>
 *
 * @return true if Far Eastern, false otherwise
 */

public boolean isLanguageFarEastern () {
    // Same code list as the private overload, applied to the active language data.
    return (isLanguageFarEastern (languageData.language));
}


/**
 * <P>Tests whether a string represents bidirectional language.<P>
 *
 * @param  language Language abbreveation.
 * @return true if bidirectional, false otherwise
 */

private boolean isLanguageBidirectional (String language) {
    // Same code list as the public isLanguageBidirectional and getBidirectional; keep all three in
    // step when a code is added.
    String l = language;

    if ((l.equalsIgnoreCase ("ar")) ||
        (l.equalsIgnoreCase ("he")) ||
        (l.equalsIgnoreCase ("fa"))) {
        return (true);
    }

    return (false);
}


/**
 * Tests whether a string represents Far Eastern language.<P>
 *
 * @param  language Language abbreveation.
 * @return true if Far Eastern, false otherwise
 */

private boolean isLanguageFarEastern (String language) {
    String l = language;

    if ((l.equalsIgnoreCase ("zh")) ||
        (l.equalsIgnoreCase ("ja")) ||
        (l.equalsIgnoreCase ("ko")) ||
        (l.equalsIgnoreCase ("th")) ||
        (l.equalsIgnoreCase ("vi"))) {
        return (true);
    }

    return (false);
}




/**
 * <P>Initialize the translation engine to the specified language.
 * The language data is loaded to the memory.</P>
 *
 * @param  language Resource language, or -1 for the default locale.
 * @exception Exception Error.
 */

private void initLanguage (int language) throws Exception {

    // Determine the active language index

    if (language == -1) {
        // -1 means "derive from the default locale". localeToLanguage can still return -1 when no
        // language matches, which the next check handles.
        activeLanguage = localeToLanguage (Locale.getDefault ());
    } else {
        activeLanguage = language;
    }

    // Fallback when neither the caller nor the default locale selects a language.
    if (activeLanguage == -1) {
        activeLanguage = getDefaultLanguage ();
    }

    // activeLanguage, languageData and languageLocale are replaced before the support check, so a
    // failing check leaves them already switched.
    languageData = getLanguageData (activeLanguage);

    // Get the locale of the load language

    languageLocale = languageData.getLocale ();
    // The support check uses the language code plus defaultCountry, not the first entry of the
    // country list.
    Locale l = languageData.getLocale ();

    // Check that Java can handle it

    if (checkLanguage) {
        if (!doesSystemSupportLocale (l)) {
            // Only thrown when checkLanguage is set. doesSystemSupportLocale also accepts a
            // language-only match, so this fires only when no installed locale shares the language
            // code.
            throw new RuntimeException (
                "The language (" + l +")"
                + " is not supported by the system.");
        }
    }

    // Show the evaluation notice

    new EvaluationDialog (frame).show ();
}


/**
 * <P>Initialize the translation engine to the specified locale.</P>
 *
 * @param locale The new locale.
 */

private void initLocale (Locale locale) {

    // Decode the locale

    activeLocale = (locale.toString ().length () == 0)
        ? Locale.getDefault ()
        : locale;
}


/**
 * Finalizer.
 */

public void finalize () {

    // Make sure the dictionary is in closed state

    if (open) {
        // close() only clears the open flag.
        close ();
    }
}


/**
 * <P>Translate the specified string to the current language.
 * Subclasses define how the translation is done.</P>
 *
 * @param s Non-translated string.
 * @return Translated string, or an empty string when there is no translation.
 */

abstract protected String translateString (String s);




/**
 * <P>Does the running application support the given locale.<P>
 *
 * @param locale Locale of the query.
 * @return true if supported, false otherwise.
 * @exception Exception Error.
 */

protected boolean doesSupportLocale (Locale locale)
    throws Exception {

    // Do we have support for the given language at all?

    if ((!locale.getLanguage ().equals ("")) &&
        (localeToLanguage (locale) < 0)) {

        // No language support at all

        return (false);
    }

    // The application can support the given language

    return (true);
}


/**
 * <P>Does the system support the given locale.
 *
 * @param locale Locale to test.
 * @return true if supported, false otherwise.
 */

static public boolean doesSystemSupportLocale (Locale locale) {
    // The locales NumberFormat reports as available are taken as the system's supported set.
    Locale ll[] = NumberFormat.getAvailableLocales ();

    // Check for the exact locale

    for (int i = 0; i < ll.length; i++) {
        // An exact match is tried first, including country and variant.
        if (locale.equals (ll[i])) {
            return (true);
        }
    }

    // Check for the same language installed

    String language = locale.getLanguage ();

    for (int i = 0; i < ll.length; i++) {
        // Then any installed locale with the same language is enough, e.g. fr_CA passes when only
        // fr_FR is installed.
        if (language.equals (ll[i].getLanguage ())) {
            return (true);
        }
    }

    // The language or the specified locale was not supported by the system

    return (false);
}


/**
 * <P>Returns the specified locale. If empty locale object is
 * given as the locale then returns the default system locale.</P>
 *
 * @return Decoded locale.
 */

static protected Locale decodeLocale (Locale locale) {
    // An empty locale (no language, country or variant) maps to the current default, e.g. new
    // Locale("", "") gives Locale.getDefault().
    return ((locale.toString ().length () == 0)
        ? Locale.getDefault ()
        : locale);
}


/**
 * <P>Convert locale to the corresponding language index.
 *
 * @param locale Locale used in conversion.
 * @return Language ID, or -1 when no language matches.
 * @exception Exception Error.
 */

protected int localeToLanguage (Locale locale) throws Exception {

    // Special default locale?

    if (locale.toString ().length () == 0) {
        // The empty locale always selects the default language index.
        return (getDefaultLanguage ());
    }

    // Language AND country match?

    Language languages[] = getLanguageDatas ();

    // Pass one: same language code, and the country is either defaultCountry or in the country
    // list. The lowest index satisfying either wins. All comparisons use case-sensitive equals.
    for (int i = 0; i < languages.length; i++) {
        Language candidate = languages[i];

        // Check only languages that have the same 'language' param

        if (!candidate.language.equals (locale.getLanguage ())) {
            continue;
        }

        // Default country matches?

        if (candidate.defaultCountry.equals (locale.getCountry ())) {
            return (i);
        }

        // Open country matches?

        int l = candidate.getCountryCount ();

        for (int j = 0; j < l; j++) {
            if (locale.getCountry ().equals (candidate.getCountry (j))) {
                return (i);
            }
        }
    }

    // The first language with the same 'language' param and no country.

    for (int i = 0; i < languages.length; i++) {
        // Pass two: the first entry with the same code and no country list. For example, en_NZ
        // against entries en(US,GB) and en(no list) picks the second.
        Language candidate = languages[i];

        // Check only languages that have the same 'language' param
        // and no country

        if ((!candidate.language.equals (locale.getLanguage ())) ||
            (candidate.getCountryCount () != 0)) {
            continue;
        }

        return (i);
    }

    // Does the language have a correct 'language' parameter?
    // The country doesn't matter

    for (int i = 0; i < languages.length; i++) {
        // Pass three: any entry with the same code, lowest index first, whatever its countries.
        Language candidate = languages[i];

        // Check only languages that have the same 'language' param

        if (candidate.language.equals (locale.getLanguage ())) {

            // The first matching langauge is returned

            return (i);
        }
    }

    // No available language or locale was found.

    return (-1);
}


/**
 * <P>Find a language index corresponding to the default language.
 *
 * @return Language ID.
 */

protected int getDefaultLanguage () throws Exception {
    // Entry 0 must exist. When its code is empty or the two-space string, index 1 becomes the
    // default, which requires at least two languages.
    String name = getLanguageData (0).language;

    if ((name.length () == 0) ||
        (name.equals ("  "))) {
        return (1);
    }

    return (0);
}


/**
 * <P>Start the translation engine. The user provided values for
 * language and locale are activated.</P>
 *
 * <P>A typical way to initialize the instance of
 * a <I>Dictionary</I> subclass is the following:</P>
 *
 * <PRE><CODE>
 * bundle.addLanguageChangeListener (<multilingual_object>);
 * ...
 * bundle.setLanguage (<language_id>);
 * bundle.open ();
 * </CODE></PRE>
 *
 * <P>Subsequent open calls are ignored. The engine must be
 * closed with <I>close()</I> before it can be opened again.<P>
 *
 * @exception Exception Error.
 * @see #close
 */

public void open () throws Exception {

    // Already opened?

    if (open) {
        // Repeated calls are ignored until close(). Listeners notified from open() run while
        // isOpen() still returns false, because the flag is set after languageChanged.
        return;
    }

    // Initialize the language mechanism

    initLanguage (language);

    // Set the locale

    if (bindLocale) {

        // Get the locale of the load language

        Locale l = languageData.getLocale ();

        // Decode the locale

        activeLocale = (l.toString ().length () == 0)
            ? Locale.getDefault ()
            : l;
    } else {

        // Use the locale specified by the user

        Locale l = locale;

        // Decode the locale

        activeLocale = (l.toString ().length () == 0)
            ? Locale.getDefault ()
            : l;
    }

    // Perform a fake language change

    languageChanged (true, true);

    // Class is now open and ready for use

    open = true;
}


/**
 * <P>Is the dictionary in open state.
 *
 * @return true if open, false otherwise
 * @see #open
 */

public boolean isOpen () {
    return (open);
}


/**
 * <P>Close the translation engine.</P>
 *
 * @see #open
 */

public void close () {

    // Mark that the engine is not running

    open = false;
}


/**
 * <P>Translate the specified string to the current language.
 * When the translation is missing the behaviour is defined by
 * <I>setMissingTranslation()</I>.</P>
 *
 * @param s Non-translated string.
 * @return Translated string.
 */

public String translate (String s) {

    // Null in - null out

    if (s == null) {
        // Null in gives null out; the missing-translation mode is not applied.
        return (null);
    }

    // Perform the translation

    String t = translateString (s);

    // Translation succedeed

    if (t.length () > 0) {
        // An empty result from translateString means "missing", so a real translation equal to ""
        // cannot be returned. translateString must not return null.
        return (t);
    }

    // Handle the missing translation

    switch (missingTranslation) {

    // Use native

    case MT_USE_NATIVE:
        return (s);

    // Use empty

    case MT_USE_EMPTY:
        return ("");

    // Tag native

    case MT_TAG_NATIVE:
        // For example, "Open" becomes "@Open@".
        return ("@" + s + "@");

    // Throw exception

    default:
        // MT_THROW_EXCEPTION and any unknown mode value both end here.
        throw new RuntimeException (
            "Translation for the world '"
            + s
            + "' is missing");
    }
}


/**
 * <P>Should the dictionary invoke <I>Locale.setDefault()</I>
 * after each locale change?</P>
 *
 * @param updateDefaultLocale
 *     When true then default locale is updated after each
 *     locale change
 * @see #getUpdateDefaultLocale
 */

public void setUpdateDefaultLocale (boolean updateDefaultLocale) {
    this.updateDefaultLocale = updateDefaultLocale;
}


/**
 * <P>Does the dictionary invoke <I>Locale.setDefault()</I>
 * after each locale change?</P>
 *
 * @return true/false
 * @see #setUpdateDefaultLocale
 */

public boolean getUpdateDefaultLocale () {
    return (updateDefaultLocale);
}


/**
 * <P>Enable/disable autotranslation mechanism. Autotranslation
 * handles automatic language switch of the program when the
 * <I>DictionaryListener</I> emits a language change.</P>
 *
 * @param b Enabled only when true.
 * @exception Exception Error.
 * @see #getAutoTranslate
 */

public void setAutoTranslate (boolean b) throws Exception {
    // Is there new value?
    if (autoTranslate != b) {
        // Only a real change acts. Disabling only clears the flag.
        autoTranslate = b;

        // Set previous language again
        if (autoTranslate && language != -1) {
            // Re-enabling passes the stored language to setLanguage again. When open with the same
            // language, setLanguage returns early; when closed, it only stores the value. -1, the
            // language of the default locale, is left as it is.
            setLanguage (language);
        }
    }
}


/**
 * <P>Does the dictionary support auto retranslation.
 *
 * @return True when the dictionary handles automatic
 * retranslation of the application
 * @see #setAutoTranslate
 */

public boolean getAutoTranslate () {
    return (autoTranslate);
}


/**
 * <P>Returns whether the current language is bidirectional.</P>
 *
 * @return true when current language is bidirectional
 */

public boolean getBidirectional () {
    // Same check as isLanguageBidirectional; null languageData before open throws here too.
    String l = languageData.language;

    if ((l.equalsIgnoreCase ("ar")) ||
        (l.equalsIgnoreCase ("he")) ||
        (l.equalsIgnoreCase ("fa"))) {
        return (true);
    }

    return (false);
}


/**
 * <P>Specify the behaviour of the dictionary when the
 * translation is missing from the target language.
 *
 * <UL>
 * <LI><I>MT_USE_NATIVE</I> uses native language strings
 * when there is no
 * translation available. This is the default
 * setting.
 * <LI><I>MT_USE_EMPTY</I> uses an empty string
 * when there is no
 * translation available.
 * <LI><I>MT_TAG_NATIVE</I> uses native language strings with
 * additional added opening and closing character when there is no
 * translation available.
 * <LI><I>MT_THROW_EXCEPTION</I> forces generation of
 * <I>RuntimeException()</I>
 * when there is no translation available.
 * </UL>
 *
 * @param mode One of the constant enums.
 * @see #getMissingTranslation
 */

public void setMissingTranslation (int mode) {
    // Not validated. Values outside 0-2 behave like MT_THROW_EXCEPTION in translate().
    missingTranslation = mode;
}


/**
 * <P>Returns the current behavioer of the dictionary
 * when the translation is missing from the target language.
 *
 * <UL>
 * <LI><I>MT_USE_NATIVE</I> uses native language strings
 * when there is no
 * translation available. This is the default
 * setting.
 * <LI><I>MT_USE_EMPTY</I> uses an empty string
 * when there is no
 * translation available.
 * <LI><I>MT_TAG_NATIVE</I> uses native language strings with
 * additional added opening and closing character when there is no
 * translation available.
 * <LI><I>MT_THROW_EXCEPTION</I> forces generation of
 * <I>RuntimeException()</I>
 * when there is no translation available.
 * </UL>
 *
 * @return Current behaviour in the <I>translate()</I> call when a translation
 * is missing.
 * @see #setMissingTranslation
 */

public int getMissingTranslation () {
    return (missingTranslation);
}


/**
 * <P>Should the dictionary check that the system supports the
 * language. When the check fails the dictionary
 * cannot be opened and an exception is thrown.</P>
 *
 * @param b Language test enabled when true
 * @see #getCheckLanguage
 */

public void setCheckLanguage (boolean b) {
    checkLanguage = b;
}


/**
 * <P>Does the dictionary check that the system supports the
 * language. When the check fails the dictionary
 * cannot be opened and an exception is thrown.</P>
 *
 * @return Language test enabled when true
 * @see #setCheckLanguage
 */

public boolean getCheckLanguage () {
    return (checkLanguage);
}


/**
 * <P>Define the mode how the language change is propagated to
 * the locale. By default the locale is changed as long as the locale
 * is bound to the language. When set to false the locale is
 * not changed implicitly in language change but must be
 * handled by the user with an explicit locale change.</P>
 *
 * @param b Should the language change lead to an implicit locale change
 * @exception Exception Error.
 * @see #getBindLocale
 */

public void setBindLocale (boolean b) throws Exception {
    // Only transitions act. Switching to unbound leaves activeLocale as it is.
    if (b != bindLocale) {
        bindLocale = b;

        // Changing to bound mode?

        if (bindLocale) {

            // Notify about the locale change

            if (isOpen ()) {

                // Backup old locale

                Locale o = (Locale) activeLocale.clone ();

                // Override the currently active locale
                // by the locale from the current language data

                Locale l = languageData.getLocale ();
                // Rebinding while open reapplies the language's locale and reports a locale-only
                // change, and only if the locale differs.
                activeLocale = (l.toString ().length () == 0)
                    ? Locale.getDefault ()
                    : l;

                // Any changes in the locale?

                if (!activeLocale.equals (o)) {
                    languageChanged (false, true);
                }
            }
        }
    }
}


/**
 * <P>Returns the current mode that defines how the language change
 * is propagated to the locale. By default the locale is changed
 * as long as the locale is bound to the language.</P>
 *
 * @return true if the language change implicitly changes the locale
 * @see #setBindLocale
 */

public boolean getBindLocale () {
    return (bindLocale);
}


/**
 * <P>Set the target language for the translation engine.
 * Before <I>open()</I> the language is only stored and realized
 * in the next <I>open()</I> call. When the dictionary is open
 * the language is changed immediately.
 *
 * @param language New target language for translation.
 * @exception Exception Error.
 * @see #open
 * @see #close
 * @see #getLanguage
 */

public void setLanguage (int language) throws Exception {

    // The engine is not running yet. Simply store the new
    // value to the language variable.

    if (!open) {
        // Stored without a range check. The next open() uses it, where -1 means "pick from the
        // default locale".
        this.language = language;
        return;
    }

    // Make sure the new language is valid entry

    if ((language < 0) ||
        (language >= getLanguageCount ())) {
        // Once open, the valid range is 0 to getLanguageCount() - 1; -1 is rejected here.
        throw new RuntimeException (
            "Language index " + language + " is out of range");
    }

    // Nothing to do!

    if (language == this.language) {
        // Compared with the requested index, not activeLanguage. After open with -1, setting the
        // derived index explicitly still reinitializes.
        return;
    }

    // Process the changes

    this.language = language;
    // The index is stored before initLanguage, so a failed support check still leaves the new
    // value in this.language.
    initLanguage (this.language);

    // Backup old locale

    Locale o = (Locale) activeLocale.clone ();

    // Override the currently active locale
    // by the locale from the current language data

    if (bindLocale) {
        // Only a bound locale follows the language. Unbound, the user's locale stays active and
        // the locale flag ends up false.
        Locale l = languageData.getLocale ();
        activeLocale = (l.toString ().length () == 0)
            ? Locale.getDefault ()
            : l;
    }

    // Notify about the language change

    languageChanged (true, !o.equals (activeLocale));
}


/**
 * <P>Query the target language for the translation engine.
 * It does not
 * necessarility return the language used in the translation process
 * with the current translation resources. For this use the
 * <I>getActiveLanguage</I> call.
 *
 * @return Current target language for translation.
 * @see #isOpen
 * @see #getActiveLanguage
 * @see #open
 * @see #setLanguage
 */

public int getLanguage () {
    return (language);
}


/**
 * <P>Returns the language ID of the active translation resource.
 * This might not be the
 * same as used in the <I>setLanguage</I> call if a translation
 * to the language was not found.</P>
 *
 * @return Active language id.
 * @see #isOpen
 */

public int getActiveLanguage () {
    return (activeLanguage);
}


/**
 * <P>Query the language count of the translation engine.
 * The first entry of these languages is
 * 0 and the last is (<I>getLanguageCount</I> - 1). The
 * languages in the zero-based array can be queried by the
 * call <I>getLanguageData</I>.
 *
 * @return Number of languages.
 * @exception Exception Error.
 * @see #getLanguageData
 */

abstract public int getLanguageCount () throws Exception;


/**
 * <P>Query the data of a language.
 *
 * @param id Language ID of the query.
 * @return Data of the language.
 * @exception Exception Error.
 * @see #getLanguageCount
 */

abstract public Language getLanguageData (int id) throws Exception;


/**
 * Returns the data of the active language.
 */
public Language getLanguageData () {
    // Null until the first open().
    return (languageData);
}


/**
 * Get the list of all languages supported by this dictionary.
 */

public Language[] getLanguageDatas () throws Exception {

    // Allocate memory

    int c = getLanguageCount ();
    // A fresh array is built on every call. localeToLanguage uses this, so each lookup fetches
    // every language's data again.
    Language l[] = new Language[c];

    // Copy the value of each language

    for (int i = 0; i < c; i++) {
        l[i] = getLanguageData (i);
    }

    // Return the list

    return (l);
}


/**
 * <P>Set the desired locale.
 *
 * @param locale New locale.
 * @exception Exception Error.
 */

public void setLocale (Locale locale) throws Exception {

    // The engine is not running yet. Simply store the new
    // value to the locale variable.

    if (!open) {
        // Stored only; decoded and applied by the next open().
        this.locale = locale;
        return;
    }

    // Initialize new locale

    this.locale = locale;

    // Decode the locale

    Locale l = this.locale;
    // activeLocale changes before the language is remapped. Unlike setLanguage, this path always
    // reports a locale change, even when the same locale is set again.
    activeLocale = (l.toString ().length () == 0)
        ? Locale.getDefault ()
        : l;

    // Whenever the locale points to some other
    // language the language is changed to match.
    // If the locale does not represent any available
    // language the default language is used.

    int oa = activeLanguage;

    // Is locale bound to the language?

    if (bindLocale) {

        // Change the language to match the locale

        int i = localeToLanguage (activeLocale);

        // The locale does not represent any language?

        if (i < 0) {
            // With no matching language, the default language is loaded and languageLocale keeps
            // that language's own locale. On a match, languageLocale is overridden with the
            // requested locale. Unbound, the language is left unchanged.
            initLanguage (getDefaultLanguage ());
        } else {

            // Set new language

            initLanguage (i);

            // Override the language locale with the requested locale

            languageLocale = activeLocale;
        }
    }

    // Propagate the language change to other objects

    languageChanged (oa != activeLanguage, true);
}


/**
 * <P>Returns the locale specified by the user. It might or
 * might not match the locale of the active language.</P>
 *
 * @return The locale that the user has specified in the last
 * locale change call.
 */

public Locale getLocale () {
    return (locale);
}


/**
 * <P>Returns the locale that is specified for the activated
 * language. It might or might not match the locale specified
 * by the user.</P>
 *
 * @return Locale that is automatically generated with the activated
 * language.
 */

public Locale getActiveLocale () {
    return (activeLocale);
}


/**
 * <P>Returns the locale that is specified for the picked/requested
 * language. It might or might not match the locale specified
 * by the user.</P>
 *
 * @return Locale that is specified with the picked language.
 */

public Locale getLanguageLocale () {
    return (languageLocale);
}


/**
 * <P>Restores the transient listener vector of a deserialized dictionary.</P>
 */

private void readObject (ObjectInputStream in)
    throws IOException, ClassNotFoundException {
    // The listeners are not serialized; a deserialized dictionary starts with none.
    in.defaultReadObject ();
    languageChangeListeners = new Vector ();
}


/**
 * <P>Add a new language change listener to this dictionary. The listener
 * has the <I>languageChanged()</I> method called every time user changes
 * the language of the dictionary.</P>
 *
 * @param listener New listener that listens the language changes in the dictionary.
 * @see #removeLanguageChangeListener
 */

synchronized public void addLanguageChangeListener (DictionaryListener listener) {
    // Duplicates are kept, so a listener added twice receives each event twice.
    languageChangeListeners.addElement (listener);
}


/**
 * <P>Remove the specified language change listener from this dictionary.
 *
 * @param listener Specified listener to remove.
 * @see #addLanguageChangeListener
 */

synchronized public void removeLanguageChangeListener (DictionaryListener listener) {
    // Removes only the first occurrence of a duplicated listener.
    languageChangeListeners.removeElement (listener);
}


/**
 * <P>Called when the language of the application is changed.
 * Attached listeners are given a <I>LanguageChanged</I> event
 * with appropriate parameters.</P>
 *
 * @param languageChanged Set to true when the language is changed
 * @param localeChanged Set to true when the locale is changed
 * @exception Exception Error.
 */

protected void languageChanged (boolean languageChanged, boolean localeChanged)
    throws Exception {

    // Update the default locale

    if (localeChanged && updateDefaultLocale) {
        // Locale.setDefault is JVM-wide and runs before listeners are called. Later empty-locale
        // decoding in this class then yields this locale.
        Locale.setDefault (getActiveLocale ());
    }

    // Create event meta container

    DictionaryEventObject data = new DictionaryEventObject (
        this,
        languageChanged, localeChanged);

    // Make a clone of the listener vector and work with that one.
    // In this manner the user will be able to add listeners while
    // receiving an event.

    Vector v;

    synchronized (this) {
        // Copied under the lock, so listeners may add or remove listeners during dispatch without
        // affecting the current round.
        v = (Vector) languageChangeListeners.clone ();
    }

    // The first added listeners are given the event first

    for (int i = 0; i < v.size (); i++) {
        DictionaryListener c = (DictionaryListener) v.elementAt (i);
        // Runs on the caller's thread. An exception from one listener skips the remaining ones and
        // propagates to the caller.
        c.languageChanged (data);
    }
}


}

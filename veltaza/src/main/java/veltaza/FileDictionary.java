package veltaza;

import java.util.Vector;

/**
 * <P>Abstract dictionary that keeps native/translated string pairs
 * loaded from a file. The translations are kept sorted by the
 * native string so that they can be found with a binary search.</P>
 */

public abstract class FileDictionary extends BundleDictionary {
    /**
     * Only one listener is held; adding replaces it.
     */
    protected TranslationStreamListener translationStreamListener;
    protected String extension;
    /**
     * Must be sorted by nativeStr using String.compareTo before translateString runs. After
     * disconnect(), and in a deserialized dictionary, it is null until loadTranslation replaces it.
     */
    protected transient Vector translations = new Vector ();


/**
 * Construct new file bundle.
 */

public FileDictionary (String extension) {
    this.extension = extension;
}




/**
 * <P>Returns the file name of the translation bundle. the name
 * of the file depends on the dictionary main name and the current
 * language locale.</P>
 *
 * @return File name of the language.
 */

protected String getBundleFileName () {
    // For example, name "app", language fr with countries "CA,FR", and extension ".txt" give
    // "app_fr_CA.txt". The first listed country is used, not defaultCountry.
    return (
        getDictionaryName () +
        "_" +
        getLanguageData ().getLanguageLocale ().toString () +
        extension);
}




/**
 * <P>Release the loaded translations.</P>
 */

protected void disconnect () {

    // Release the data

    translations = null;
}


/**
 * <P>Translate the specified string to the current language
 * by searching the sorted translations.</P>
 *
 * @param s Non-translated string.
 * @return Translated string, or an empty string when not found.
 */

protected String translateString (String s) {

    // Find the string

    int lo = 0;
    // For an empty vector, hi is -1, the loop is skipped and "" is returned.
    int hi = translations.size () - 1;

    while (lo <= hi) {
        int p = (lo + hi) / 2;
        Translation m = (Translation) translations.elementAt (p);

        // Same case-sensitive ordering as sortTranslations. With duplicate native strings, any one
        // of them may be returned.
        int c = s.compareTo (m.nativeStr);

        if (c == 0) {
            // An empty currentStr is treated as missing by translate().
            return (m.currentStr);
        } else if (c > 0) {
            lo = p + 1;
        } else {
            hi = p - 1;
        }
    }

    // Not found anywhere

    return ("");
}


/**
 * <P>Load the translations of the current language. Called when
 * the language changes.</P>
 *
 * @exception Exception Error.
 * @see #languageChanged
 */

abstract protected void loadTranslation ()
    throws Exception;


/**
 * <P>Overridden to reload the translations when the language changes
 * before the listeners are notified.</P>
 *
 * @param languageChanged True when language changed.
 * @param localeChanged True when locale changes.
 * @exception Exception Error.
 */

protected void languageChanged (boolean languageChanged, boolean localeChanged)
    throws Exception {

    // Reload the data

    if (languageChanged) {
        // Reloaded before the listeners are notified, so they translate against the new data. A
        // locale-only change does not reload.
        loadTranslation ();
    }

    super.languageChanged (languageChanged, localeChanged);
}


/**
 * <P>Sort the translations in the translations vector by the native
 * string. This is done for faster access to the data.<P>
 *
 * @param leftPos Left position in the translations
 * @param rightPos Right position in the translations
 */

protected void sortTranslations (int leftPos, int rightPos)
{
    // Bounds are inclusive. A range of fewer than two elements, such as (0, -1) for an empty
    // vector, is already sorted.
    if (leftPos >= rightPos) {
        return;
    }

    int i = leftPos;
    int j = rightPos;
    // The pivot string is copied out, so later swaps cannot change the key.
    String k = ((Translation) translations.elementAt ((leftPos + rightPos) / 2)).nativeStr;

    do {
        // The scans need no bounds checks: each stops at an element not beyond the key, which the
        // key's own element guarantees.
        while (k.compareTo (((Translation) translations.elementAt (i)).nativeStr) > 0) {
            i++;
        }

        while (k.compareTo (((Translation) translations.elementAt (j)).nativeStr) < 0) {
            j--;
        }

        if (i <= j) {
            Translation s = (Translation) translations.elementAt (j);
            translations.setElementAt (translations.elementAt (i), j);
            translations.setElementAt (s, i);
            i++;
            j--;
        }
    } while (i <= j);

    // Recurse only into ranges with at least two elements.
    if (leftPos < j) {
        sortTranslations (leftPos, j);
    }

    if (i < rightPos) {
        sortTranslations (i, rightPos);
    }
}


/**
 * <P>Set the translation stream listener of this dictionary. Only one
 * listener is kept; a new one replaces the previous one.</P>
 *
 * @param listener New translation stream listener.
 * @see #removeTranslationStreamListener
 */

synchronized public void addTranslationStreamListener (TranslationStreamListener listener) {
    this.translationStreamListener = listener;
}


/**
 * <P>Remove the translation stream listener from this dictionary.
 *
 * @param listener Listener to remove.
 * @see #addTranslationStreamListener
 */

synchronized public void removeTranslationStreamListener (TranslationStreamListener listener) {
    // Clears the listener regardless of the argument.
    this.translationStreamListener = null;
}


}

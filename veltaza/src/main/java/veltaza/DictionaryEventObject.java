package veltaza;

import java.util.EventObject;

/**
 * <P>An object is sent in <I>Dictionary</I> generated events.
 * <I>Dictionary</I> event contains the information whether
 * the language or locale has changed in the event that has just occurred
 * at the dictionary.</P>
 */

public class DictionaryEventObject extends EventObject {
    /**
     * Both flags are fixed at construction. open() always sends true for both, so the first event
     * reads as a full change.
     */
    private boolean languageChanged;
    private boolean localeChanged;

/**
 * Construct a new dictionary event.
 *
 * @param dictionary Source dictionary.
 * @param languageChanged Did the language change during the event
 * @param localeChanged Did the locale change during the event
 */

public DictionaryEventObject (
        Dictionary dictionary,
        boolean languageChanged, boolean localeChanged) {

    // EventObject rejects a null source with IllegalArgumentException, so a dictionary is always
    // required.
    super (dictionary);

    // Attach the values

    this.languageChanged = languageChanged;
    this.localeChanged = localeChanged;
}




/**
 * <P>Query about the dictionary language change. Returns true
 * if the new event notified also about the language change.</P>
 *
 * <P>To just check whether the application should update its GUI the
 * following kind of code can be used:</P>
 *
 * <PRE><CODE>
 * if ((e.getLanguageChanged ()) || (e.getLocaleChanged ())) {
 *   <update-GUI-to-new-language>
 * }
 * ...
 * </CODE></PRE>
 *
 * @return true if the new language differs from the previous language.
 * @see #getLocaleChanged
 */

public boolean getLanguageChanged () {
    return (languageChanged);
}


/**
 * <P>Does the new language have actually differring locale from the
 * previous one.</P>
 *
 * <P>To just check whether the application should update its GUI the
 * following kind of code can be used:</P>
 *
 * <PRE><CODE>
 * if ((e.getLanguageChanged ()) || (e.getLocaleChanged ())) {
 *   <update-GUI-to-new-language>
 * }
 * ...
 * </CODE></PRE>
 *
 * @return true if the new locale differs from the old locale.
 * @see #getLanguageChanged
 */

public boolean getLocaleChanged () {
    return (localeChanged);
}


}

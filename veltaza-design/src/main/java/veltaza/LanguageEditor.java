/*
 * Property editor for a language code string: it shows the code as an English language name with
 * the code in brackets, offers a drop-down built from the languages of the platform's
 * number-format locales, and parses the bracketed code back when a tag is chosen. An empty code is
 * shown and chosen as Default.
 */
package veltaza;

import java.beans.PropertyEditorSupport;
import java.text.NumberFormat;
import java.util.Locale;
import java.util.StringTokenizer;
import java.util.Vector;

public class LanguageEditor extends PropertyEditorSupport {

    private static String DEFAULT = "Default";

    /**
     * For example "fr" gives the tag "fr" and "French [fr]"; an empty code gives an empty tag and
     * Default; longer tags use the full display name.
     */
    private String getDisplayString(String language) {
        Locale locale = new Locale(language, "");
        String tag = locale.toString();
        int l = tag.length();

        if (l == 0) {
            return DEFAULT;
        }
        if (l == 2) {
            return locale.getDisplayLanguage(Locale.US) + " [" + tag + "]";
        } else {
            return locale.getDisplayName(Locale.US) + " [" + tag + "]";
        }
    }

    public String[] getTags() {
        Vector languages = new Vector();

        Locale list[] = NumberFormat.getAvailableLocales();

        for (int i = 0; i < list.length; i++) {
            boolean exist = false;

            // Keeps only the first locale seen for each language code, so several country variants
            // of one language give a single entry.
            for (int j = 0; j < languages.size(); j++) {
                if (((Locale) languages.elementAt(j)).getLanguage().equals(list[i].getLanguage())) {
                    exist = true;
                    break;
                }
            }
            if (!exist) {
                languages.addElement(list[i]);
            }
        }
        // One slot more than the languages, for Default at index 0.
        String rv[] = new String[languages.size() + 1];

        rv[0] = DEFAULT;

        for (int i = 0; i < languages.size(); i++) {
            rv[i + 1] = getDisplayString(((Locale) languages.elementAt(i)).getLanguage());
        }
        return rv;
    }

    public String getAsText() {
        return getDisplayString((String) getValue());
    }

    public void setAsText(String text) throws IllegalArgumentException {
        if (text.equals(DEFAULT)) {
            setValue("");
            return;
        }
        // Splitting on the brackets, "French [fr]" yields "French " then "fr", and the second
        // token becomes the value; text with no bracketed part throws NoSuchElementException.
        StringTokenizer tokenizer = new StringTokenizer(text, "[]");
        tokenizer.nextToken();
        setValue(tokenizer.nextToken());
    }

    public String getJavaInitializationString() {
        // Generated source gets the code in double quotes, e.g. fr becomes "fr".
        return "\"" + getValue() + "\"";
    }
}

package veltaza;

import java.beans.PropertyEditorSupport;
import java.text.NumberFormat;
import java.util.Locale;

/**
 * Edits a java.util.Locale. The empty locale stands for the default locale and
 * displays as "Default"; any other shows its name and language tag, such as
 * "French (Canada) [fr-CA]".
 */
public class LocaleEditor extends PropertyEditorSupport {

    private static String DEFAULT = "Default";

    private String getDisplayString(Locale locale) {
        if (locale.toString().length() == 0) {
            return DEFAULT;
        }
        return locale.getDisplayName(Locale.US) + " [" + locale.toLanguageTag() + "]";
    }

    public String[] getTags() {
        Locale list[] = NumberFormat.getAvailableLocales();
        String rv[] = new String[list.length + 1];

        rv[0] = DEFAULT;

        for (int i = 0; i < list.length; i++) {
            rv[i + 1] = getDisplayString(list[i]);
        }
        return rv;
    }

    public String getAsText() {
        return getDisplayString((Locale) getValue());
    }

    /**
     * Inverse of getDisplayString: the language tag between the brackets
     * becomes the locale. Text with no bracketed part is rejected.
     */
    public void setAsText(String text) throws IllegalArgumentException {
        if (text.equals(DEFAULT)) {
            setValue(new Locale("", ""));
            return;
        }
        int start = text.indexOf('[');
        int end = text.indexOf(']', start);

        if (start < 0 || end < 0) {
            throw new IllegalArgumentException(text + " is an invalid property value.");
        }
        setValue(Locale.forLanguageTag(text.substring(start + 1, end)));
    }

    /**
     * Emits a constructor, for example new java.util.Locale("fr", "CA", "").
     */
    public String getJavaInitializationString() {
        Locale locale = (Locale) getValue();
        return "new java.util.Locale(\"" + locale.getLanguage() + "\", \"" + locale.getCountry() + "\", \""
                + locale.getVariant() + "\")";
    }
}

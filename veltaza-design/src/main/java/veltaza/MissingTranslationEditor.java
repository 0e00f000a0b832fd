/*
 * Edits an Integer choice among four missing-translation behaviours, shown as tags whose bracketed
 * number is the stored index.
 */
package veltaza;

import java.beans.PropertyEditorSupport;

public class MissingTranslationEditor extends PropertyEditorSupport {

    static final String TAGS[] = { "Use native [0]", "Use empty [1]", "Tag native [2]", "Throw exception [3]" };

    public String[] getTags() {
        return TAGS;
    }

    public String getAsText() {
        // The value is used directly as an index, so it must be an Integer from 0 to 3.
        return getTags()[((Integer) getValue()).intValue()];
    }

    public void setAsText(String text) throws IllegalArgumentException {
        // Accepts either a bare number such as "2" or the exact tag text. Anything that maps
        // outside the tags is rejected.
        int n = -1;

        try {
            // A failed parse leaves n at -1; an exact tag match below then overrides it.
            n = Integer.parseInt(text);
        } catch (Exception e) {
        }
        for (int i = 0; i < getTags().length; i++) {
            if (text.equals(getTags()[i])) {
                n = i;
                break;
            }
        }
        if (n < 0 || n >= getTags().length) {
            throw new IllegalArgumentException(text + " is an invalid property value.");
        }
        setValue(new Integer(n));
    }

    public String getJavaInitializationString() {
        // Generated source gets the bare number, e.g. 2.
        return getValue().toString();
    }
}

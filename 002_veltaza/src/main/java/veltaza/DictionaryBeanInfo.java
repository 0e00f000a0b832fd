package veltaza;

import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

public class DictionaryBeanInfo extends SimpleBeanInfo {

    /**
     * Each class reference is resolved once, on the first call that needs it.
     */
    static Class dictionaryClass;
    static Class localeEditorClass;
    static Class missingTranslationEditorClass;

    public PropertyDescriptor[] getPropertyDescriptors() {
        try {
            // All seven descriptors target Dictionary. An absent accessor for any one of them
            // throws, and the catch then returns null for the whole set.
            PropertyDescriptor pd_autoTranslate = new PropertyDescriptor("autoTranslate",
                    (dictionaryClass != null ? dictionaryClass
                    : (dictionaryClass = classForName("veltaza.Dictionary"))));

            PropertyDescriptor pd_bindLocale = new PropertyDescriptor("bindLocale",
                    (dictionaryClass != null ? dictionaryClass
                    : (dictionaryClass = classForName("veltaza.Dictionary"))));

            PropertyDescriptor pd_checkLanguage = new PropertyDescriptor("checkLanguage",
                    (dictionaryClass != null ? dictionaryClass
                    : (dictionaryClass = classForName("veltaza.Dictionary"))));

            PropertyDescriptor pd_language = new PropertyDescriptor("language",
                    (dictionaryClass != null ? dictionaryClass
                    : (dictionaryClass = classForName("veltaza.Dictionary"))));

            PropertyDescriptor pd_locale = new PropertyDescriptor("locale",
                    (dictionaryClass != null ? dictionaryClass
                    : (dictionaryClass = classForName("veltaza.Dictionary"))));
            // The Beans API creates the editor class by reflection, so LocaleEditor needs a public
            // no-arg constructor.
            pd_locale.setPropertyEditorClass((localeEditorClass != null ? localeEditorClass
                    : (localeEditorClass = classForName("veltaza.LocaleEditor"))));

            PropertyDescriptor pd_missingTranslation = new PropertyDescriptor("missingTranslation",
                    (dictionaryClass != null ? dictionaryClass
                    : (dictionaryClass = classForName("veltaza.Dictionary"))));
            // MissingTranslationEditor casts the value to Integer and indexes its four tags. The
            // property therefore has to hold 0 to 3.
            pd_missingTranslation.setPropertyEditorClass((missingTranslationEditorClass != null ? missingTranslationEditorClass
                    : (missingTranslationEditorClass = classForName("veltaza.MissingTranslationEditor"))));

            PropertyDescriptor pd_updateDefaultLocale = new PropertyDescriptor("updateDefaultLocale",
                    (dictionaryClass != null ? dictionaryClass
                    : (dictionaryClass = classForName("veltaza.Dictionary"))));

            PropertyDescriptor rv[] = { pd_autoTranslate, pd_bindLocale, pd_checkLanguage, pd_language, pd_locale,
                    pd_missingTranslation, pd_updateDefaultLocale };
            return rv;

        } catch (Exception e) {
            System.err.println("DictionaryBeanInfo: unexpected exeption: " + e);
            return null;
        }
    }

    /**
     * Rethrows as NoClassDefFoundError, so a missing bean or editor class is not caught by the
     * catch of Exception above.
     */
    static Class classForName(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}

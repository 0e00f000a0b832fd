/*
 * Lists the seven editable properties of Dictionary; each dictionary BeanInfo shown here pulls
 * them in through getAdditionalBeanInfo instead of declaring them itself.
 */
package veltaza;

import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

public class DictionaryBeanInfo extends SimpleBeanInfo {

    public PropertyDescriptor[] getPropertyDescriptors() {
        try {
            PropertyDescriptor pd_autoTranslate = new PropertyDescriptor("autoTranslate",
                    Dictionary.class);

            PropertyDescriptor pd_bindLocale = new PropertyDescriptor("bindLocale",
                    Dictionary.class);

            PropertyDescriptor pd_checkLanguage = new PropertyDescriptor("checkLanguage",
                    Dictionary.class);

            PropertyDescriptor pd_language = new PropertyDescriptor("language",
                    Dictionary.class);

            PropertyDescriptor pd_locale = new PropertyDescriptor("locale",
                    Dictionary.class);
            // locale gets LocaleEditor explicitly instead of whatever editor the tool would find
            // for its type.
            pd_locale.setPropertyEditorClass(LocaleEditor.class);

            PropertyDescriptor pd_missingTranslation = new PropertyDescriptor("missingTranslation",
                    Dictionary.class);
            // MissingTranslationEditor shows four tags and stores an Integer from 0 to 3, so this
            // property is edited as a numeric choice rather than free text.
            pd_missingTranslation.setPropertyEditorClass(MissingTranslationEditor.class);

            PropertyDescriptor pd_updateDefaultLocale = new PropertyDescriptor("updateDefaultLocale",
                    Dictionary.class);

            // Array order is the order handed to the tool; a failure on any one name makes the
            // method print the exception and return null, dropping all seven.
            PropertyDescriptor rv[] = { pd_autoTranslate, pd_bindLocale, pd_checkLanguage, pd_language, pd_locale,
                    pd_missingTranslation, pd_updateDefaultLocale };
            return rv;

        } catch (Exception e) {
            System.err.println("DictionaryBeanInfo: unexpected exeption: " + e);
            return null;
        }
    }
}

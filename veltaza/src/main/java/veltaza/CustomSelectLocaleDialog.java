/*
 * A locale selection dialog: subclasses fill locales in getLocales, the constructor lists each one
 * and preselects the dictionary's active locale, and getLocale returns the choice. Names are shown
 * in each locale's own language when a_isNative is set, otherwise through the dictionary.
 */
package veltaza;

import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.util.Locale;

public abstract class CustomSelectLocaleDialog extends SelectDialog {
    private Locale locale;
    protected Locale[] locales;

    protected abstract void getLocales();

    public CustomSelectLocaleDialog(Frame a_parent, String a_frameTitle, Translator a_translator,
            boolean a_isNative) throws Exception {
        super(a_parent, a_frameTitle, a_translator);
       
        int index = -1;
        
        // The dialog is made the translator's host before either translate call so that they act
        // on this dialog.
        a_translator.setHost(this);
       
        if(a_isNative) {
            a_translator.translate();
        }
       
        // getLocales must assign the locales array before the loop reads it, or the loop fails on
        // null.
        getLocales();
        
        for(int i = 0; i < locales.length; i++) {
            Locale locale = locales[i];
            
            if(a_isNative) {
                list.add(locale.getDisplayName(locale));
            } else {
                list.add(Utils.getLocaleName(locale, a_translator.getDictionary()));
            }
            
            if(locale.equals(a_translator.getDictionary().getActiveLocale())) {
                index = i;
            }
        }
        
        // If an exact match could not be found to the default language,
        // compare by language code only
        if(index == -1) {
            for(int i = 0; i < locales.length; i++) {
                if(locales[i].getLanguage().equals(a_translator.getDictionary().
                        getActiveLocale().getLanguage())) {
                    index = i;
                    break;
                }
            }
        }

        // A copy of the active locale is the result until the user confirms a choice in
        // actionPerformed.
        locale = (Locale)a_translator.getDictionary().getActiveLocale().clone();
        list.select(index);
        
        if(!a_isNative) {
            a_translator.translate();
        }
    }

    public void actionPerformed(ActionEvent e) {
        // The choice is stored only for the OK button or the list's own action, and only when a
        // row is selected. Other events keep the previous locale.
        if((e.getSource() == okButton || e.getSource() == list) && list.getSelectedIndex() >= 0) {
            locale = locales[list.getSelectedIndex()];
        }

        super.actionPerformed(e);
    }

    public Locale getLocale() {
        return locale;
    }
}

package veltaza;

import javax.swing.JFileChooser;

import java.awt.Component;

/**
 * Translated <I>JFileChooser</I> whose texts are translated through
 * a dictionary.
 */

public class MFileChooser extends JFileChooser {
    /**
     * Null until setDictionary, so showDialog before that throws NullPointerException.
     */
    protected Translator translator;

/**
 * <P>Set the dictionary of the file chooser to
 * <I>dictionary</I> and add the default translation targets.</P>
 *
 * @param dictionary Dictionary serving the file chooser.
 */

public void setDictionary (Dictionary dictionary) {

    // Create translator

    translator = new SwingTranslator ();
    translator.setDictionary (dictionary);
    translator.setHost (this);

    // Default targets

    translator.addDefaultTargets ();
}


/**
 * <P>Translates the chooser and shows it.</P>
 *
 * <P>The call semantics are similar as for <I>JFileChooser</I>
 * class.</P>
 *
 * @param parent Parent of the dialog
 * @param approveButtonText Text specifying the caption for the file selection button.
 * @return Return state of the file chooser.
 */

public int showDialog (Component parent, String approveButtonText) {
    // Failures are swallowed so the chooser still opens, in the native language.
    try {

        // Update the values if possible

        translator.translate ();
    } catch (Exception e) {

        // A failed translation leaves the component
        // in the native language.
    }

    // Do the translation

    setDialogTitle (translator.getDictionary ().translate (getDialogTitle ()));
    // Both texts pass through Dictionary.translate, so the missing-translation mode applies here,
    // outside the try. A null button text stays null.
    return (super.showDialog (parent, translator.getDictionary ().translate (approveButtonText)));
}


}

/*
 * Builds a SwingTranslator, gives it the dictionary and registers its default targets on
 * construction; the translator is kept in a protected field.
 */
package veltaza;

public class ColorChooser {
    protected Translator translator = new SwingTranslator();

    //----------------------------------------------------------------------
    //
    //     Constructor
    //
    //----------------------------------------------------------------------

    public ColorChooser(Dictionary a_dictionary) {
        translator.setDictionary(a_dictionary);
        translator.addDefaultTargets();
    }
}

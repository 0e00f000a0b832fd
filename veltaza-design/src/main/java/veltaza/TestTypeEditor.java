package veltaza;

/**
 * Editor of TestDictionary's testType: TT_COVER, TT_MINIMUM and TT_TRANSLATE.
 */
public class TestTypeEditor extends MissingTranslationEditor {

    static final String TAGS[] = { "Cover [0]", "Minimum [1]", "Translate [2]" };

    public String[] getTags() {
        return TAGS;
    }
}

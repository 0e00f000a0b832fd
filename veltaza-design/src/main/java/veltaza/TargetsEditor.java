package veltaza;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.beans.PropertyEditor;
import java.util.StringTokenizer;

/**
 * The panel itself is the custom editor. Its value is the ";"-separated targets string produced by
 * getTargets.
 */
public class TargetsEditor extends TargetsPanel implements PropertyEditor {

    // PropertyEditor interface
    public Component getCustomEditor() {
        return this;
    } // PropertyEditor

    public boolean supportsCustomEditor() {
        return true;
    } // PropertyEditor

    /**
     * The value must be a String. Any other type fails the cast.
     */
    public void setValue(Object value) {
        setTargets((String) value);
    } // PropertyEditor

    public Object getValue() {
        return getTargets();
    } // PropertyEditor

    public boolean isPaintable() {
        return false;
    } // PropertyEditor

    public void paintValue(Graphics g, Rectangle box) {
    } // PropertyEditor

    public String getJavaInitializationString() {
        return "\"" + getAsText() + "\"";
    } // PropertyEditor

    public String getAsText() {
        return getTargets();
    } // PropertyEditor

    /**
     * Each ";"-separated token is parsed by Translator.stringToTarget. As in setTargets, the
     * first row is selected and the buttons follow the list.
     */
    public void setAsText(String text) throws IllegalArgumentException {
        list.removeAll();

        StringTokenizer tokenizer = new StringTokenizer(text, ";");

        while (tokenizer.hasMoreTokens()) {
            add(Translator.stringToTarget(tokenizer.nextToken()));
        }
        if (list.getItemCount() > 0) {
            list.select(0);
        }
        updateButtons();
    } // PropertyEditor

    /**
     * Null means there is no fixed tag list, so tools use the custom editor or text.
     */
    public String[] getTags() {

        return null;
    } // PropertyEditor
}

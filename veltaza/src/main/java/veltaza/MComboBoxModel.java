/*
 * Swing combo box model contract that adds one method for setting the element at an index.
 */
package veltaza;

import javax.swing.ComboBoxModel;

public interface MComboBoxModel extends ComboBoxModel {
    public void setElementAt (Object obj, int index);

}

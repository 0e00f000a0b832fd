/*
 * Adds a selected item to a list model. Setting it fires a contents-changed event with indices -1,
 * -1 so that listeners refresh.
 */
package veltaza;

import javax.swing.DefaultListModel;

public class DefaultComboBoxModel extends DefaultListModel implements MComboBoxModel {
    Object selectedObject;

    public void setSelectedItem(Object a_object) {
        selectedObject = a_object;
        fireContentsChanged(this, -1, -1);
    }

    public Object getSelectedItem() {
        return selectedObject;
    }
}

/*
 * Swing list model contract that adds one method for setting the element at an index.
 */
package veltaza;

import javax.swing.ListModel;

public interface MListModel extends ListModel {
    public void setElementAt (Object obj, int index);

}

package veltaza;

import java.awt.Component;
import java.awt.Container;
import java.awt.GridBagLayout;

/**
 * GridBagLayout that BidiTranslator mirrors by laying the columns out in
 * reverse order. It works on the arranged cells, so relative placements are
 * mirrored too.
 */
public class BidiGridBagLayout extends GridBagLayout {
    private boolean mirrored = false;

    /**
     * Reverses the column order of the container. A second call restores it.
     */
    public void mirror(Container a_container) {
        mirrored = !mirrored;
        a_container.invalidate();
    }

    protected void arrangeGrid(Container a_parent) {
        super.arrangeGrid(a_parent);

        if(mirrored) {
            int width = a_parent.getWidth();

            for(int i = 0; i < a_parent.getComponentCount(); i++) {
                Component component = a_parent.getComponent(i);
                component.setLocation(width - component.getX() - component.getWidth(), component.getY());
            }
        }
    }
}

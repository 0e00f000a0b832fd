package veltaza;

import java.awt.BorderLayout;
import java.awt.Component;

/**
 * BorderLayout that BidiTranslator mirrors by swapping what stands at the
 * east and the west.
 */
public class BidiBorderLayout extends BorderLayout {
    /**
     * Swaps the east and west components. A second call restores them.
     */
    public void mirror() {
        Component east = getLayoutComponent(EAST);
        Component west = getLayoutComponent(WEST);

        if(east != null) {
            removeLayoutComponent(east);
        }
        if(west != null) {
            removeLayoutComponent(west);
            addLayoutComponent(west, EAST);
        }
        if(east != null) {
            addLayoutComponent(east, WEST);
        }
    }
}

/*
 * Mirrors AWT container layouts for right-to-left languages. checkLayout compares the direction
 * recorded by hostTranslated with the dictionary's bidirectional setting and, when they differ and
 * mirroring is enabled, mirrorContainer picks a strategy by layout type. Absolute positions are
 * reflected, FlowLayout and GridLayout children are re-added in reversed order, GridBagLayout
 * columns and anchors are reflected, and the Bidi layouts are asked to mirror themselves.
 * Containers with any other layout manager are left unchanged.
 */
package veltaza;

import java.awt.Component;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Point;

public class BidiTranslator extends Translator {
    protected static final int MAXGRIDSIZE = 512;

    private transient boolean mirrored = false;
    private boolean mirror = true;

    public BidiTranslator() {
    }

    public BidiTranslator(Dictionary a_dictionary) {
        super(a_dictionary);
    }

    /**
     * Mirror a container that has no layout. Invert all components relative
     * to the container.
     *
     * @param a_container
     */
    private void mirrorNullLayout(Container a_container) {
        int containerWidth = a_container.getBounds().width;
        Component component;
        Point point;
        int count = a_container.getComponentCount();

        for(int i = 0; i < count; i++) {
            component = a_container.getComponent(i);
            point = component.getLocation();
            // Reflects each component about the container's vertical centre. With a width of 300,
            // a 100-wide component at x 20 moves to 300 - 20 - 100 = 180, so its right edge lands
            // where its left edge was; y is kept.
            component.setLocation(containerWidth - point.x - component.getSize().width, point.y);
        }
    }

    /**
     * Mirror FlowLayout components order and alignment.
     *
     * @param a_flowLayout
     * @param a_container
     */
    private void mirrorFlowLayout(FlowLayout a_flowLayout, Container a_container) {
        Component[] components;
        int componentCount;
        // Store the container components
        componentCount = a_container.getComponentCount();
        // The references are copied before removeAll, which empties the container, so they can be
        // added back.
        components = new Component[componentCount];

        for(int i = 0; i < components.length; i++) {
            components[i] = a_container.getComponent(i);
        }

        // Remove the components
        a_container.removeAll();
        // Invert components arrangement
        for(int i = components.length - 1; i >= 0; i--) {
            a_container.add(components[i]);
        }

        // Only LEFT and RIGHT are swapped; any other alignment, such as CENTER, keeps its value.
        switch(a_flowLayout.getAlignment()) {
            case FlowLayout.RIGHT:
                a_flowLayout.setAlignment(FlowLayout.LEFT);
                break;
            case FlowLayout.LEFT:
                a_flowLayout.setAlignment(FlowLayout.RIGHT);
                break;
        }
    }

    /**
     * Mirror GridLayout cols order. Only need to mirror multiple column grids
     *
     * @param a_gridLayout
     * @param a_container
     */
    private void mirrorGridLayout(GridLayout a_gridLayout, Container a_container) {
        int cols;
        Component[] components;
        int componentCount;
        cols = a_gridLayout.getColumns();

        // A grid with one column, or with 0 columns where GridLayout sizes by rows, has no
        // horizontal order to reverse, so nothing is touched.
        if(cols <= 1) return;

        // Store the container components
        componentCount = a_container.getComponentCount();
        components = new Component[componentCount];

        for(int i = 0; i < components.length; i++) {
            components[i] = a_container.getComponent(i);
        }

        // Remove the components
        a_container.removeAll();
        // Invert components arrangement within each row
        for(int i = 0, iCount = (componentCount + cols - 1) / cols; i < iCount; i++) {
            for(int j = cols - 1; j >= 0; j--) {
                int k = i * cols + j;

                if(k < componentCount) {
                    a_container.add(components[k]);
                }
            }
        }
    }

    /**
     * Quick mirroring of a GridBagLayout. Currently will be assumed absolute
     * positioning.
     *
     * @param a_gridBagLayout
     * @param a_container
     */
    private void mirrorGridBagLayout(GridBagLayout a_gridBagLayout, Container a_container) {
        // Every gridx + gridwidth and gridy + gridheight is used to index these arrays, so
        // positions must stay below MAXGRIDSIZE.
        int[] rows = new int[MAXGRIDSIZE];
        int[] cols = new int[MAXGRIDSIZE];
        int r = -1;
        int c = -1;
        int row = 0;
        int col = 0;
        Component[] components;
        GridBagConstraints constraints;
        Component component;
        int w;
        int h;
        int x;
        int y;
        components = a_container.getComponents();

        // Steps:
        // Set the mirrored position of the item
        // Set anchor to mirror side
        for(int i = 0; i < components.length; i++) {
            component = components[i];

            // Only visible components set the grid width. Invisible ones are still reflected in
            // the second pass against that width.
            if(component.isVisible()) {
                constraints = a_gridBagLayout.getConstraints(component);
                x = constraints.gridx;
                y = constraints.gridy;
                // A gridwidth or gridheight of 0 (REMAINDER) or -1 (RELATIVE) is counted here as a
                // span of one cell.
                w = constraints.gridwidth;

                if(w <= 0) {
                    w = 1;
                }

                h = constraints.gridheight;

                if(h <= 0) {
                    h = 1;
                }

                // A relative column or row has no fixed cell to reflect, so it is rejected.
                if(x < 0 || y < 0) {
                    throw new RuntimeException("The constraint position is not absolute");
                }

                int maxx = x + w;

                // col ends as the largest right edge, gridx + width, of any visible component,
                // which is the number of columns the grid spans. row does the same for bottom
                // edges.
                while(col < maxx) {
                    col++;
                }

                int maxy = y + h;

                while(row < maxy) {
                    row++;
                }

                for(int j = x; j < x + w; j++) {
                    cols[j] = maxy;
                }

                for(int j = y; j < y + h; j++) {
                    rows[j] = maxx;
                }

                if(constraints.gridheight == 0 && constraints.gridwidth == 0) {
                    r = -1;
                    c = -1;
                }

                if(constraints.gridheight == 0 && r < 0) {
                    // Vertical fill
                    c = x + w;
                } else if(constraints.gridwidth == 0 && c < 0) {
                    // Horizontal fill
                    r = y + h;
                }
            }
        }

        // The second pass reflects every component's gridx across the width found above. It also
        // swaps anchors between west and east; north, south, centre and other anchors keep their
        // value.
        for(int i = 0; i < components.length; i++) {
            component = components[i];
            constraints = a_gridBagLayout.getConstraints(component);

            if(constraints != null) {
                // Example: with a grid width of 4, gridx 0 becomes 3 and gridx 3 becomes 0; a span of
                // two at gridx 1 becomes gridx 1.
                constraints.gridx = col - constraints.gridx - Math.max(constraints.gridwidth, 1);

                switch(constraints.anchor) {
                    case GridBagConstraints.WEST:
                        constraints.anchor = GridBagConstraints.EAST;
                        break;
                    case GridBagConstraints.EAST:
                        constraints.anchor = GridBagConstraints.WEST;
                        break;
                    case GridBagConstraints.SOUTHWEST:
                        constraints.anchor = GridBagConstraints.SOUTHEAST;
                        break;
                    case GridBagConstraints.SOUTHEAST:
                        constraints.anchor = GridBagConstraints.SOUTHWEST;
                        break;
                    case GridBagConstraints.NORTHWEST:
                        constraints.anchor = GridBagConstraints.NORTHEAST;
                        break;
                    case GridBagConstraints.NORTHEAST:
                        constraints.anchor = GridBagConstraints.NORTHWEST;
                        break;
                }

                // GridBagLayout.getConstraints returns a copy, so the changes only take effect
                // once they are written back here.
                a_gridBagLayout.setConstraints(component, constraints);
            }
        }
    }

    /**
     * Check if the container layout wasn't mirrored
     *
     * @param a_container
     *            Container
     */
    protected void checkLayout(Container a_container) {
        // Mirroring happens only while the direction recorded at the last hostTranslated differs
        // from the dictionary's current setting. setMirror(false) turns it off whatever the
        // direction.
        if(mirror && mirrored != getDictionary().getBidirectional()) {
            mirrorContainer(a_container);
        }
    }

    protected void hostTranslated() {
        // The recorded value is what later checkLayout calls compare against.
        mirrored = getDictionary().getBidirectional();
    }

    protected void mirrorContainer(Container a_container) {
        // The first matching test decides the strategy. A container with no layout manager has
        // plain coordinates, so its positions are reflected directly.
        if(a_container.getLayout() == null) {
            mirrorNullLayout(a_container);
        } else if(a_container.getLayout() instanceof BidiBorderLayout) {
            ((BidiBorderLayout)a_container.getLayout()).mirror();
        } else if(a_container.getLayout() instanceof BidiGridBagLayout) {
            ((BidiGridBagLayout)a_container.getLayout()).mirror(a_container);
        } else if(a_container.getLayout() instanceof FlowLayout) {
            mirrorFlowLayout((FlowLayout)a_container.getLayout(), a_container);
        } else if(a_container.getLayout() instanceof GridLayout) {
            mirrorGridLayout((GridLayout)a_container.getLayout(), a_container);
        } else if(a_container.getLayout() instanceof GridBagLayout) {
            mirrorGridBagLayout((GridBagLayout)a_container.getLayout(), a_container);
        }
    }

    public void setMirror(boolean a_mirror) {
        mirror = a_mirror;
    }

    public boolean getMirror() {
        return mirror;
    }
}

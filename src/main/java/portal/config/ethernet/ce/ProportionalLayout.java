/*
 * Stacks a container's children vertically at full width, separated by a one-pixel gap. Each child
 * takes a share of the height in proportion to the Integer weight it was added with. Weights live
 * in a map keyed by component, filled by addLayoutComponent and cleared by removeLayoutComponent.
 * Every child must therefore be added with an Integer constraint before layout.
 */
package portal.config.ethernet.ce;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.LayoutManager2;
import java.util.HashMap;
import java.util.Map;

public final class ProportionalLayout implements LayoutManager2 {
    private final Map weights = new HashMap();
    private final int gap;

    public ProportionalLayout(int gap){
        // the gap is always one pixel, whatever the argument
        this.gap=1;
    }

    public final void layoutContainer(Container target) {
        int sum = 0;
        Component[] compoonents=target.getComponents();
        int count = compoonents.length;

        int y;
        for(y = 0; y < count; ++y) {
            Component kid = compoonents[y];
            sum += ((Integer)this.weights.get(kid)).intValue();
        }

        y = 0;
        // Adding one gap to the height lets each child give up one gap at its bottom while the
        // last child still ends flush with the container edge.
        int height = target.getHeight() + this.gap;
        Component[] kids=target.getComponents();
        count = kids.length;

        for(int ix = 0; ix < count; ++ix) {
            Component kid = kids[ix];
            // Tops come from cumulative weights. With height 99 and weights 1 and 2, the scaled
            // height is 100 and the sum is 3. The first child spans 0 to 32; the second starts at
            // 33 with height 100-33-1 = 66 and ends at 99.
            int y0 = height * y / sum;
            y += ((Integer)this.weights.get(kid)).intValue();
            int y1 = height * y / sum - y0 - this.gap;
            kid.setBounds(0, y0, target.getWidth(), y1);
        }

    }

    public final Dimension minimumLayoutSize(Container parent) {
        // Starts from the gaps between children, then adds every child's preferred height and
        // keeps the widest preferred width.
        Dimension result = new Dimension(0, (parent.getComponentCount() - 1) * this.gap);

        for(Component kid : parent.getComponents()) {
            Dimension dim = kid.getPreferredSize();
            result.width = Math.max(result.width, dim.width);
            result.height += dim.height;
        }

        return result;
    }

    public final Dimension preferredLayoutSize(Container parent) {
        return this.minimumLayoutSize(parent);
    }

    public final void addLayoutComponent(String wtf, Component comp) {
        // Only the constraint form can supply a weight, so adding by string name is refused.
        throw new UnsupportedOperationException();
    }

    public final void addLayoutComponent(Component comp, Object constraints) {
        this.weights.put(comp, (Integer)constraints);
    }

    public final void removeLayoutComponent(Component comp) {
        this.weights.remove(comp);
    }

    public final float getLayoutAlignmentX(Container target) {
        return 0.0F;
    }

    public final float getLayoutAlignmentY(Container target) {
        return 0.0F;
    }

    public final void invalidateLayout(Container target) {
    }

    public final Dimension maximumLayoutSize(Container target) {
        return null;
    }
}

package unnamed;

import javax.swing.event.MouseInputListener;
import javax.swing.plaf.basic.BasicTableHeaderUI;

/**
 * The look of a table header whose columns hold components: presses on such a header are handed
 * to the component of the column under the mouse, as HeaderMouseHandler does; other headers keep
 * the basic handling.
 */
public final class ColumnHeaderUI extends BasicTableHeaderUI {

    protected final MouseInputListener createMouseInputListener() {
        if (header instanceof TableHeaderView)
            return new HeaderMouseHandler(this, (TableHeaderView) header);
        return super.createMouseInputListener();
    }
}

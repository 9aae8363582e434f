package unnamed;

import java.awt.Component;

import wmt.common.gui.views.ConfigChangeListener;

/**
 * A view that shows the screen of a selected node in one place: it tells its listeners when the
 * node changes, finds the source of a node's screen, and shows the component of that screen.
 */
public interface ViewHost {

    void addView(ConfigChangeListener view);

    void removeView(ConfigChangeListener view);

    /** Selects the node and shows its screen. */
    void showNode(ScreenIdentifier node);

    /** The source of the node's screen. */
    ContextSource createView(ScreenIdentifier node);

    /** Shows the component alone, in a scroll pane when scroll is set. */
    void setComponentEnabled(Component panel, boolean scroll);
}

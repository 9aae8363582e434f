package unnamed;

import java.awt.Container;
import java.awt.Rectangle;

import wmt.common.framework.Activatable;

/**
 * An item placed on the item canvas: the painters draw links between the centres of its bounds,
 * read its connection state, and mark it as an anchor, highlighted or not selectable.
 */
public interface CanvasItem
{
    /** The bounds of the item in its parent's coordinates. */
    Rectangle getBounds();

    /** The container that holds the item, or null. */
    Container getParent();

    /** The item's connection state. */
    State getState();

    void setAnchored(boolean anchored);

    void setHighlighted(boolean highlighted);

    void setSelectable(boolean selectable);

    /**
     * Connection state of an item: whether it is connected, and the link it stands on, which is
     * active while it carries traffic.
     */
    interface State
    {
        boolean isConnected();

        Activatable getLink();
    }
}

package unnamed;

import wmt.common.gui.views.LayoutItem;

/**
 * The end of a connection that sits on a panel, at the place of one of its components.
 */
public interface Placement extends LayoutItem
{
}

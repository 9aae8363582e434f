package unnamed;

import wmt.common.gui.views.LayoutItem;

/**
 * The end of a connection that sits on a popup placed beside a panel's component.
 */
public interface PlacementSource extends LayoutItem
{
}

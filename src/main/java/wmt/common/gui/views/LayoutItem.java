package wmt.common.gui.views;

/**
 * One end of a connection drawn over a layout: a place on a panel or a popup placed beside it.
 * The connection menus join one of each.
 */
public interface LayoutItem
{
}

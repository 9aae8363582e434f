/*
 * Adds connection lines between panel and popup placements to a layout view and gives each line a
 * popup menu. addConnection builds a ConnectionPath from a circuit's published value, stores it
 * under its placement pair and adds its components to the view. layoutEntries routes every stored
 * path, and clearEntries removes them all.
 */
package unnamed;

import java.awt.Cursor;
import java.awt.Point;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;

import portal.publishers.ConvertedValue;
import portal.publishers.ValueSource2;

import wmt.common.gui.views.LayoutItem;

public final class ConnectionMenus {
  /**
   * Keyed by Pair with the PanelPlacement first and the PopupPlacement second, whichever order
   * addConnection received them in.
   */
  private final Map entries = new HashMap();
  private Scope layout;
  LayoutHost view;
  private ComponentEnableGroups handler;

  public ConnectionMenus(LayoutHost layoutView, Scope layoutHost, ComponentEnableGroups actionHandler) {
    view = layoutView;
    layout = layoutHost;
    handler = actionHandler;
  }

  public final void addConnection(LayoutItem source,
                                  LayoutItem target,
                                  CircuitKey[] circuits,
                                  List items
  ) {
    Pair pair = null;

    if ((source instanceof PanelPlacement) && (target instanceof PopupPlacement)) {
      pair = Pair.create((PanelPlacement)source, (PopupPlacement)target);
    } else if ((target instanceof PanelPlacement) && (source instanceof PopupPlacement)) {
      pair = Pair.create((PanelPlacement)target, (PopupPlacement)source);
    } else {
      assert (false) : "must have on internal component and one external";
    }

    CircuitKey key = circuits[0];

    // A leading DPP100 circuit is passed over in favour of the next one when there is one; a
    // single circuit is used as it is.
    if ((circuits.length > 1) && (circuits[0].getSubConnectable() == ChannelType2.DPP100)) {
      key = circuits[1];
    }

    // Null only when assertions are off and the two items are not one panel and one popup; in that
    // case nothing is added.
    if (pair != null) {
      ValueSource2 src = EventPublisherFactory.createFilteredPublisher(layout.get(key.getId()));
      ConvertedValue converted = new ConvertedValue(src, new ValueConverter3(this));
      String label = "?";
      ItemType link = null;

      // Label and link come from the first item only; with no items the label stays "?" and the
      // link stays null.
      if (items.size() > 0) {
        ItemDescriptor namer = (ItemDescriptor)items.get(0);
        label = "<html>" + namer.getDisplayName(0, true) + "</html>";
        link = namer.getLink();
      }

      ConnectionPath connectionPath = new ConnectionPath(converted, label);
      entries.put(pair, connectionPath);

      JPopupMenu menu = new JPopupMenu();

      // Without a link the menu holds one disabled notice; otherwise it holds one item that opens
      // the link.
      if (link == null) {
        JMenuItem message = new JMenuItem(LocalizedText.unknownIpAddress.join(new String[0]));
        message.setEnabled(false);
        menu.add(message);
      } else {
        JMenuItem item = new JMenuItem(Messages.connectedTo.join(new String[0]) + link.toText() + ")");
        item.addActionListener(new OpenActionListener(this, link));
        menu.add(item);
      }

      JComponent[] components;
      int length = (components = connectionPath.getComponents()).length;

      for (int i = 0; i < length; i += 1) {
        JComponent comp = components[i];
        view.addComponent(0, comp);

        // With no items the components are still added to the view but get no handler
        // registration, popup menu or hand cursor.
        if (items.size() > 0) {
          handler.register((OrderedPair)((ItemDescriptor)items.get(0)).getTarget(), comp);
          comp.addMouseListener(new PopupMouseAdapter(menu));
          ColorBinder.setCursorOrDefer(comp, Cursor.getPredefinedCursor(java.awt.Cursor.HAND_CURSOR));
        }
      }
    }
  }

  /**
   * Consecutive paths of one row and side get a growing offset: with incr 1, 2 and 3 the lines sit
   * 3, 6 and 9 pixels beyond the popup's top or bottom point.
   */
  public final void layoutEntries() {
    List list = new ArrayList(entries.entrySet());
    Collections.sort(list, new EntryComparator(this));
    Point center = null;
    int incr = 1;
    boolean top = true;
    Iterator iterator = list.iterator();

    // Paths on the same row and side are offset step by step so they do not overlap
    while (iterator.hasNext()) {
      Map.Entry entry = (Map.Entry)iterator.next();
      ConnectionPath cp = (ConnectionPath)entry.getValue();
      Pair path = (Pair)entry.getKey();
      cp.setThickness(2);
      // Lines start at the view's left edge for left-side panels and at its right edge otherwise.
      int xStart = ((PanelPlacement)path._x).isLeftSide() ? 0 : view.getSize().width;
      Point panelChannel = ((PopupPlacement)path._y).getTopPoint();
      Point panelPx = ((PopupPlacement)path._y).getBottomPoint();
      boolean lastTop = ((PopupPlacement)path._y).isTop();

      // A new row or side resets the offset to its first step.
      if ((center != null) && ((center.y != panelChannel.y) || (top != lastTop))) {
        incr = 1;
      }

      center = panelChannel;
      top = lastTop;

      // Example: top point (40, 100) with incr 2 gives the points (xStart, 93), (40, 94) and (40,
      // top edge + 1).
      if (lastTop) {
        Point top1 = new Point(panelChannel.x, panelChannel.y - incr * 3);
        Point top2 = new Point(panelChannel.x, ((PopupPlacement)path._y).getTopEdge() + 1);
        cp.setPoints(new Point(xStart, panelChannel.y - 1 - incr * 3), top1, top2);
      } else {
        Point bot1 = new Point(panelPx.x, panelPx.y + incr * 3);
        Point bot2 = new Point(panelPx.x, ((PopupPlacement)path._y).getBottomEdge());
        cp.setPoints(new Point(xStart, panelPx.y + 1 + incr * 3), bot1, bot2);
      }

      incr += 1;
    }

    // The canvas is invalidated now, and ValidateTask2 runs later on the event dispatch thread,
    // after the pending events.
    view.getCanvas().invalidate();
    SwingUtilities.invokeLater(new ValidateTask2(this));
  }

  public final void clearEntries() {
    Iterator iterator = entries.values().iterator();

    while (iterator.hasNext()) {
      ConnectionPath path = (ConnectionPath)iterator.next();
      JComponent[] components;
      int length = (components = path.getComponents()).length;

      for (int i = 0; i < length; i += 1) {
        JComponent comp = components[i];
        view.removeComponent(comp);
      }
    }

    // Components leave the view before the map is cleared, because the paths are reached only
    // through the map.
    view.refresh();
    entries.clear();
  }
}

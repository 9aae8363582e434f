/*
 * Runnable that scrolls a table so a given rectangle becomes visible. Equality and hashing combine
 * the rectangle and the table, so tasks for the same table and an equal rectangle count as equal
 * in hashed collections.
 */
package wmt.common.gui.views;

import java.awt.Rectangle;

import javax.swing.JTable;

final class ScrollRectTask implements Runnable {
  private final Rectangle rect;
  private final JTable table;

  public ScrollRectTask(SortedTablePanel owner, JTable table, Rectangle rect) {
    this.table = table;
    this.rect = rect;
  }

  public final void run() {
    table.scrollRectToVisible(rect);
  }

  public final boolean equals(Object object) {
    if (this == object)
      return true;
    if (null == object || this.getClass() != object.getClass())
      return false;
    ScrollRectTask other = (ScrollRectTask) object;
    if (!rect.equals(other.rect))
      return false;
    return table.equals(other.table);
  }

  public final int hashCode() {
    int i = rect.hashCode();
    i = i * 31 + table.hashCode();
    return i;
  }
}

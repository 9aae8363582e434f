package wmt.common.components;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.Icon;

import wmt.common.framework.ConfigEntry;

/**
 * An <code>EntryGroup</code> is a collection of configuration entries
 * that share the same name.  The greatest entry is kept first.
 */
public final class EntryGroup
 implements Comparable {
  /**
   * The List of configurations comprising this group.
   */
  private List entries = new ArrayList();

  /**
   * Creates a group holding a given configuration entry.
   * @param initialEntry the first entry.
   */
  public EntryGroup(ConfigEntry initialEntry) {
    this.entries.add(initialEntry);
  }

  /**
   * Adds the specified configuration entry to the group
   * if it has the same name as the group.
   * @param groupItem to be added.
   * @return true if the item was added.
   */
  public final boolean add(ConfigEntry groupItem) {
    // Only entries with the group's name join; a mismatch returns false and leaves the group
    // unchanged.
    if (this.first().getName().equals(
          groupItem.getName())) {
      // Only the head is kept greatest; the entries after it are in insertion order, not sorted.
      if (groupItem.compareTo(this.first()) > 0) {
        this.entries.add(0, groupItem);
      }
      else {
        this.entries.add(groupItem);
      }
      return true;
    }
    return false;
  }

  /**
   * Returns an iterator for the backing list of item entries.
   * @return an iterator for the backing list of item entries.
   */
  public final Iterator iterator() {
    return this.entries.iterator();
  }

  /**
   * Returns the icon for this entry group.
   * @return the icon of the first item.
   */
  public final Icon getIcon() {
    return this.first().getIcon();
  }

  /**
   * Returns the first item in the list.
   * @return the first item in the list.
   */
  private ConfigEntry first() {
    // Never fails, since the constructor always adds one entry and nothing removes entries.
    return (ConfigEntry)this.entries.get(0);
  }

  /**
   * Returns the name of the first item in the group.
   * @return the name of the first item in the group.
   */
  public final String getName() {
    return this.first().getName();
  }

  /**
   * Defers to the first item.
   * @return whether the first item is visible.
   */
  public final boolean isVisible() {
    return this.first().isVisible();
  }

  /**
   * Defers to the first item.
   * @return whether the first item is an alternate one.
   */
  public final boolean isAlternate() {
    return this.first().isAlternate();
  }

  /**
   * For user display, return this group's first item's display text.
   * @return this group's first item's display text.
   */
  public final String toString() {
    return this.first().toString();
  }

  /**
   * Compares groups by their first items.
   * @param rhs the group to compare with.
   * @return this.first().compareTo(((EntryGroup)rhs).first())
   */
  public final int compareTo(Object rhs) {
    EntryGroup sortedGroup = (EntryGroup)rhs;
    // Ordering depends on the head entries only, so two groups with equal heads compare as equal.
    return this.first().compareTo(
      sortedGroup.first());
  }
}

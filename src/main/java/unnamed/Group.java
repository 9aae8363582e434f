/*
 * Holds an optional name and an ordered list of ChannelSpec items. The no-argument constructor
 * leaves the name null. getItems returns the live list, so callers can see and change later
 * additions.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class Group {
  private final String name;
  private final List items;

  public Group() {
    this((String)null);
  }

  public Group(String name) {
    this.items = new ArrayList();
    this.name = name;
  }

  public final String getName() {
    return this.name;
  }

  public final void addItem(ChannelSpec item) {
    this.items.add(item);
  }

  public final List getItems() {
    return this.items;
  }
}

/*
 * While flag reports all values valid, calls the owner's propagate when its source set differs
 * from the one recorded last time; the first valid refresh only records the set.
 */
package unnamed;

import java.util.Set;

import portal.publishers.PublishedValue;

final class SetChangeWatcher implements Refreshable3 {
  private Set lastSet;
  private PublishedValue flag;
  private DependentTable owner;

  SetChangeWatcher(DependentTable table, PublishedValue source) {
    owner = table;
    flag = source;
    lastSet = null;
  }

  public final void getSources() {
    if (flag.allValid()) {
      if ((lastSet != null) && (!lastSet.equals(owner.source.getValue()))) {
        owner.propagate();
      }

      lastSet = (Set)owner.source.getValue();
    }
  }
}

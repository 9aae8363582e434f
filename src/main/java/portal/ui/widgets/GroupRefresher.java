/*
 * On each refresh, reapplies the owner EthernetTablePanel's current publisher through the static
 * applyPublisher.
 */
package portal.ui.widgets;

import unnamed.Refreshable3;

final class GroupRefresher implements Refreshable3 {
  private EthernetTablePanel owner;

  GroupRefresher(EthernetTablePanel owner) {
    this.owner = owner;
  }

  public final void getSources() {
    EthernetTablePanel.applyPublisher(owner, owner.publisher);
  }
}

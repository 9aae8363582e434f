/*
 * On each getSources call, empties the dialog's panel and, when the model holds a value, rebuilds
 * its rows through addRows from that list.
 */
package unnamed;

import java.util.List;

import portal.publishers.ValueSource2;

final class ListRefresher implements Refreshable3 {
  private ValueSource2 model;
  private SyncStatusPanel container;

  ListRefresher(SyncStatusPanel dialog, ValueSource2 src) {
    container = dialog;
    model = src;
  }

  public final void getSources() {
    container.panel.removeAll();

    if (model.isPresent()) {
      container.addRows((List)model.getValue());
    }
  }
}

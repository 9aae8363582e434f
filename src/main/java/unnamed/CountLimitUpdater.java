/*
 * On each refresh, totals the tlKey list sizes over all of the panel's port rows. It then sets the
 * spinner limit from two flags: -1 when the first is true, else 63 when the second is true, else
 * 32. The warning label shows only when a limit other than -1 is exceeded. An inactive form widget
 * gets -1 and a hidden warning.
 */
package unnamed;

import java.util.List;

import portal.publishers.ValueSource2;

final class CountLimitUpdater implements Refreshable3 {
  private ValueSource2 source;
  private ValueSource2 source2;
  private PortConfigPanel state;

  CountLimitUpdater(
      PortConfigPanel panel,
      ValueSource2 source,
      ValueSource2 source2) {
    state = panel;
    this.source = source;
    this.source2 = source2;
  }

  public final void getSources() {
    if (state.formWidget.isActive()) {
      int portCount = 0;
      for (int i = 0; i < state.publishers.getRowCount(); i++) {
        portCount += ((List) state.publishers.getValue(i, PortKeys.tlKey)).size();
      }

      int limit;
      if (((Boolean) source.getValue()).booleanValue()) {
        limit = -1;
      } else if (((Boolean) source2.getValue()).booleanValue()) {
        limit = 63;
      } else {
        limit = 32;
      }
      state.spinner.setLimit(limit);
      state.titleLabel.setVisible(limit != -1 && portCount > limit);
      state.titleLabel.setText(Messages.portLimitExceeded.join(new String[] {String.valueOf(limit), String.valueOf(portCount)}));
    } else {
      state.spinner.setLimit(-1);
      state.titleLabel.setVisible(false);
    }
  }
}

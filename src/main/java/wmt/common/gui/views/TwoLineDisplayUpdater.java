/*
 * Refresh hook that writes the two-line display string of the source's decimal range into the
 * owner's txFreqArea when the source is editable, and a question mark when it is not.
 */
package wmt.common.gui.views;

import unnamed.DecimalRange;
import unnamed.Refreshable3;

import portal.publishers.ValueSource2;

final class TwoLineDisplayUpdater implements Refreshable3 {
  private ValueSource2 lineSource;
  private LinkPluginConfigView3 owner;

  TwoLineDisplayUpdater(LinkPluginConfigView3 owner, ValueSource2 lineSource) {
    this.owner = owner;
    this.lineSource = lineSource;
  }

  public final void getSources() {
    if (lineSource.isEditable())
      owner.txFreqArea.setText(((DecimalRange) lineSource.getValue()).get2LineDisplayString());
    else
      owner.txFreqArea.setText("?");
  }
}

/*
 * Switches the owner TrendSectionPanel between its expanded and collapsed components according to
 * whether the TrendSource is editable. It updates the status label and row list to match.
 */
package unnamed;

import java.util.ArrayList;

final class SectionToggleAction
    implements Refreshable3 {
  private TrendSource state;
  private TrendSectionPanel owner;

  SectionToggleAction(final TrendSectionPanel owner,
                      final TrendSource state) {

    this.owner = owner;
    this.state = state;
  }

  public final void getSources() {
    if (this.state.isEditable()) {
      // The other component is removed before this one is added at North, so only one of them sits
      // there. Expanding loads the source's rows; collapsing sets an empty list and hides the
      // label.
      this.owner.panel.remove(this.owner.collapsedComponent);
      this.owner.panel.add(this.owner.expandedComponent, "North");
      this.owner.statusLabel.setVisible(true);
      this.owner.rows.setRows(this.state.getRows());
    }
    else {
      this.owner.panel.remove(this.owner.expandedComponent);
      this.owner.panel.add(this.owner.collapsedComponent, "North");
      this.owner.rows.setRows(new ArrayList());
      this.owner.statusLabel.setVisible(false);
    }
  }
}

/*
 * A Refreshable3 whose getSources refreshes the owning TrendSectionPanel.
 */
package unnamed;

final class RefreshAction4
    implements Refreshable3 {
  private TrendSectionPanel owner;

  RefreshAction4(final TrendSectionPanel owner) {

    this.owner = owner;

  }

  public final void getSources() {
    this.owner.refresh();
  }
}

/*
 * Refresh hook that, each time it runs, has its channel panel rebuild its items.
 */
package unnamed;

final class ViewRefresher
    implements Refreshable3 {

  private ChannelPanel owner;

  ViewRefresher(ChannelPanel owner) {
    this.owner = owner;
  }

  public final void getSources() {
    owner.rebuildItems();
  }
}

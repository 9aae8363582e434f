/*
 * Listens to every component event of a channel panel. On show, resize, move or hide, it
 * invalidates the panel's view component so the next layout pass recomputes it, then asks the
 * panel to schedule a refresh.
 */
package unnamed;

import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;

final class ComponentRefreshListener2
    implements ComponentListener {

  private ChannelPanel owner;

  ComponentRefreshListener2(ChannelPanel owner) {
    this.owner = owner;
  }

  public final void componentShown(ComponentEvent event) {
    owner.view.getComponent().invalidate();
    owner.scheduleRefresh();
  }

  public final void componentResized(ComponentEvent event) {
    owner.view.getComponent().invalidate();
    owner.scheduleRefresh();
  }

  public final void componentMoved(ComponentEvent event) {
    owner.view.getComponent().invalidate();
    owner.scheduleRefresh();
  }

  public final void componentHidden(ComponentEvent event) {
    owner.view.getComponent().invalidate();
    owner.scheduleRefresh();
  }
}

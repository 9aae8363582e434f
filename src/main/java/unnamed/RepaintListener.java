package unnamed;

import wmt.common.gui.views.Interval;
import wmt.common.gui.views.ResultListener;

/*
 * Triggers a repaint of the panel when notified.
 */
final class RepaintListener implements ResultListener {

  private GridPanel target;

  RepaintListener (GridPanel pubPanel) {
    this.target = pubPanel;
  }

  public final void accept(Interval interval) {
    target.repaint();
  }
}

package portal.config.ethernet.ce;

import javax.swing.JPopupMenu;

/**
 * Retries the popup's layout on the event thread: while the popup is showing it is packed again
 * to its content and revalidated, which lays the panel out once the sizes agree.
 */
final class ConditionalRefresher implements Runnable {
  private final ResizeLayout layout;

  ConditionalRefresher(ResizeLayout layout) {
    this.layout = layout;
  }

  public final void run() {
    JPopupMenu popup = this.layout.owner.popup;
    if (popup != null && popup.isVisible()) {
      popup.pack();
      popup.revalidate();
    }
  }
}

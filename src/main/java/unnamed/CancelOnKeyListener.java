/*
 * Cancels the owning calendar panel's updater whenever a key is pressed; key release and key typed
 * keep the adapter's empty defaults.
 */
package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class CancelOnKeyListener extends KeyAdapter {
  CancelOnKeyListener(CalendarPanel cancelableworker) {
    owner = cancelableworker;
  }

  public final void keyPressed(KeyEvent event) {
    owner.updater.cancel();
  }

  private CalendarPanel owner;
}

/*
 * Forwards each action event it receives, unchanged, to the static LicenseView.handleAction along
 * with the LicenseView passed to the constructor.
 */
package wmt.common.gui.views;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Passes button actions to the <tt>LicenseView</tt> class.<br>
 */

final class LicenseButtonListener implements ActionListener {
  /**
   * Set once in the constructor and never reassigned here.
   */
  private LicenseView owner;

  /**
   * Constructs an instance of this class.
   *
   * @param owner the view to notify
   */

  LicenseButtonListener(LicenseView owner) {
    this.owner = owner;
  }

  /**
   * Passes the event to the <tt>LicenseView</tt> class.
   *
   * @param event the button event
   */

  public final void actionPerformed(ActionEvent event) {
    LicenseView.handleAction(owner, event);
  }
}

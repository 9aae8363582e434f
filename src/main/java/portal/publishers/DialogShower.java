/*
 * Makes the held dialog visible each time it is run.
 */
package portal.publishers;

import javax.swing.JDialog;

final class DialogShower implements Runnable {
  DialogShower(JDialog dialog1) {
    dialog = dialog1;
  }

  public final void run() {
    dialog.setVisible(true);
  }

  private JDialog dialog;
}

package unnamed;

import java.awt.Component;
import java.awt.Window;

import javax.swing.SwingUtilities;

/**
 * A screen shown apart from the main window's content: a dialog window is shown on its own (a
 * modal one until it is closed), any other component in a dialog of the main window.
 */
public final class DialogView extends StatefulController {

  public DialogView(String name, HelpLabel label, Component component, Marker marker,
      TaskHandle taskHandle, DataHandler[] items, portal.help.HelpTopic helpTopic) {
    super(name, label, component, marker, taskHandle, items, helpTopic);
  }

  public final void attachTo(WindowController controller, ScreenIdentifier screen) {
    assert controller != null;
    if (getView() instanceof Window) {
      // A modal window blocks until it is closed: it is shown once the screen's handlers are
      // active, so what they queue on activation runs in it.
      SwingUtilities.invokeLater(new WindowShower(controller, (Window) getView()));
    } else {
      controller.showDialog(getComponent(), getDisplayStrings(), new HelpEntry[0]);
    }
  }

  /** Shows a window through the controller, later on the event thread. */
  static final class WindowShower implements Runnable {
    private final WindowController controller;
    private final Window window;

    WindowShower(WindowController controller, Window window) {
      this.controller = controller;
      this.window = window;
    }

    public final void run() {
      controller.showWindow(window);
    }
  }
}

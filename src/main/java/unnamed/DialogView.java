package unnamed;

import java.awt.Component;
import java.awt.Window;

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
      controller.showWindow((Window) getView());
    } else {
      controller.showDialog(getComponent(), getDisplayStrings(), new HelpEntry[0]);
    }
  }
}

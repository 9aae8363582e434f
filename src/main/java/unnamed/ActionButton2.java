package unnamed;

import javax.swing.JButton;
import javax.swing.Timer;

public final class ActionButton2 extends JButton {

  final Timer repeatTimer = new Timer(25, new ForwardingActionListener(this));


  public ActionButton2() {
    super();

    repeatTimer.setInitialDelay(300);
    repeatTimer.setRepeats(true);

    getModel().addChangeListener(new ArmedStateListener(this));
  }

  /**
   * Ends the repeating of a click: the repeat timer stops until the button is armed again.
   */
  public static void stopRepeat(ActionButton2 button) {
    button.repeatTimer.stop();
  }
}

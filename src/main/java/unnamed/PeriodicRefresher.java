/*
 * Runs a repaint task for a component again and again through a repeating Swing timer that fires
 * every freq milliseconds, and registers an AnimationToggler as the component's ancestor listener.
 * The no-argument constructor leaves the component, timer and task null.
 */
package unnamed;

import javax.swing.JComponent;
import javax.swing.Timer;

public class PeriodicRefresher {

  public PeriodicRefresher(JComponent component, int freq) {
    task = new RepaintTask2(this);
    this.component = component;
    timer = new Timer(freq, new InvokeLaterListener(this));
    timer.setRepeats(true);
    this.component.addAncestorListener(new AnimationToggler(this));
  }

  public PeriodicRefresher() {
  }

  JComponent component;
  Timer timer;
  Runnable task;
}

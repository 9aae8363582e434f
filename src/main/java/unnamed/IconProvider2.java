/*
 * Contract for supplying an ImageIcon for a component and a string key.
 */
package unnamed;

import javax.swing.ImageIcon;
import javax.swing.JComponent;

public interface IconProvider2 {

  public ImageIcon iconFor(JComponent c, String key);
}

/*
 * Event listener interface with a single callback that receives each value change event.
 */
package unnamed;

import java.util.EventListener;

public interface ValueChangeListener2 extends EventListener
{
  void onValueChanged(final ValueChangeEvent event);
}

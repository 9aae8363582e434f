/*
 * Exposes a JLabel bound to a ValueSource through a LabelTextUpdater registered with
 * ShowingBinder. The no-argument constructor leaves the label unbound and empty.
 */
package portal.ui.widgets;

import javax.swing.JComponent;
import javax.swing.JLabel;

public final class LabelWidget2
  implements ComponentProvider
{
  public LabelWidget2(portal.publishers.ValueSource source)
  {
    this.helper.bind(source, this.label, new LabelTextUpdater(this, source));
  }
  
  public LabelWidget2() {}
  
  public final JComponent getComponent()
  {
    return label;
  }
  
  final JLabel label = new JLabel();
  
  private final ShowingBinder helper = new ShowingBinder();
}

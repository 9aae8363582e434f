/*
 * Puts the widget's port table and, under the South constraint, its port selector into one panel
 * from PanelFactory.createBorderPanel.
 */
package portal.ui.widgets;

import javax.swing.JComponent;
import javax.swing.JPanel;

import unnamed.PanelFactory;

final class SplitPanel
  implements ComponentProvider
{
  public SplitPanel(PortSelectionWidget widget)
  {
    this.panel.add(widget.portTable.getComponent());
    this.panel.add(widget.portSelector.getComponent(), "South");
  }

  public final JComponent getComponent() {
    return this.panel;
  }

  private JPanel panel = PanelFactory.createBorderPanel();
}

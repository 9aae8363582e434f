/*
 * Supplies a Swing panel that holds a ToolMenu component under the "Center" constraint with an
 * empty border, and adds the given scope to that menu as its model.
 */
package unnamed;

import javax.swing.JPanel;
import portal.ui.widgets.CheckBoxField;

public final class MainPanel implements PanelProvider
{
  /**
   * Created once per instance, so getPanel returns the same panel on every call.
   */
  private final JPanel panel = PanelFactory.createBorderPanel();
  private final ToolMenu content;

  public final JPanel getPanel()
  {
    return this.panel;
  }

  public MainPanel(Scope scope)
  {
    new CheckBoxField(Messages.prompt.join(new String[0]), Messages.prompt.join(new String[0]));
    this.content = new ToolMenu();
    this.panel.add(this.content.getComponent(), "Center");
    this.panel.setBorder(PanelFactory.createEmptyBorder());
    this.content.addModel(scope);
  }
}

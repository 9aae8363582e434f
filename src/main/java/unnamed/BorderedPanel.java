/*
 * Wraps an InterfaceSettingsPanel for the given scope in a panel that is built once in the
 * constructor and returned as is by getPanel.
 */
package unnamed;

import java.awt.GridBagConstraints;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

public final class BorderedPanel implements PanelProvider {
   private final JPanel panel = PanelFactory.createBorderPanel();

   public BorderedPanel(Scope scope) {
      InterfaceSettingsPanel settingsPanel = new InterfaceSettingsPanel(scope);
      this.panel.setBorder(BorderFactory.createEmptyBorder(12, 12, 12, 12));
      this.panel.setLayout(new FormLayout());
      // The settings component takes all spare space in both directions, anchored top-left, with
      // 12 pixels of space below it.
      this.panel.add(settingsPanel.getComponent(), new GridLayoutConstraints(0, 1, 1, 1, 1.0D, 1.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(0, 0, 12, 0), 0, 0));
   }

   public final JPanel getPanel() {
      return this.panel;
   }
}

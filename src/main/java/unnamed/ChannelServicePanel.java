package unnamed;

import java.awt.GridBagConstraints;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

/**
 * The channel service tab of a plug-in's configuration: the channels panel of the scope's ports
 * (enable box, meter and a field for each channel) in a bordered form.
 */
public final class ChannelServicePanel implements PanelProvider {
   private final JPanel panel = PanelFactory.createBorderPanel();

   public ChannelServicePanel(Scope scope) {
      ChannelPanel3 channels = new ChannelPanel3(PortTableFactory.fromScope(scope), new MnemonicManager());
      this.panel.setBorder(BorderFactory.createEmptyBorder(12, 12, 12, 12));
      this.panel.setLayout(new FormLayout());
      this.panel.add(channels.getPanel(), new GridLayoutConstraints(0, 1, 1, 1, 1.0D, 1.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(0, 0, 12, 0), 0, 0));
   }

   public final JPanel getPanel() {
      return this.panel;
   }
}

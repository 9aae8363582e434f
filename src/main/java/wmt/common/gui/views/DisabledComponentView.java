/*
 * Shows a message with an icon in place of a module editor and decides whether the host's editor
 * stays visible. The label sits in the top row and a spacer row below it, so the message stays at
 * the top. updateStatus is the only way the text and icon change after construction, and it always
 * writes the host's moduleEditor visibility in the same call.
 */
package wmt.common.gui.views;

import java.awt.GridBagConstraints;
import java.awt.Insets;

import unnamed.FormLayout;
import unnamed.GridLayoutConstraints;
import unnamed.LocalizedText;
import unnamed.SpacerPanel;

import wmt.common.framework.IconLabel;
import wmt.common.gui.utilities.IconResource;
import wmt.common.gui.utilities.Icons;

final class DisabledComponentView extends ManagedPanel {
   private final WrappedTextPanel label;
   /**
    * Host whose moduleEditor visibility this view switches; it is shared with PluginConfigView,
    * not owned here.
    */
   private PluginConfigView host;

   public DisabledComponentView(PluginConfigView host, String text, IconResource iconSource) {
      this.label = new WrappedTextPanel();
      this.host = host;
      this.label.setText(text);
      this.label.setIcon(iconSource.getIcon(this, false));
      this.label.setName("disabledComponentLabel");
      this.setLayout(new FormLayout());
      this.add(this.label, new GridLayoutConstraints(0, 0, 1, 1, 1.0D, 0.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
      // The spacer is the only component with a vertical weight, so it takes all spare height.
      this.add(new SpacerPanel(), new GridLayoutConstraints(0, 1, 1, 1, 0.0D, 1.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
   }

   /**
    * A non-null status wins over hideEditor and copies its text and icon. A null status shows a
    * fixed "now OK" message unless hideEditor is set. In that case the editor is hidden and the
    * label keeps whatever it last showed.
    */
   public final void updateStatus(IconLabel status, boolean hideEditor) {
      if(status != null) {
         this.host.moduleEditor.setVisible(true);
         this.label.setText(status.getText());
         this.label.setIcon(status.getIcon());
      } else if(!hideEditor) {
         this.host.moduleEditor.setVisible(true);
         this.label.setText(LocalizedText.selectedModuleNowOk.join(new String[0]));
         this.label.setIcon(Icons.disabledIcon.getIcon(this, false));
      } else {
         this.host.moduleEditor.setVisible(false);
      }

   }
}

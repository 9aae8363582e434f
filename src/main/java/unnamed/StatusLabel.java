/*
 * Shows a titled label with the notice icon, whose visibility a ShowingBinder ties to a value
 * source through VisibilityUpdater10. buildLocator turns a model node into a HierarchyNode tree
 * for display. A null node gives a terminal node with the noElement text. A protected
 * ProtectionPair gives a protectedGroup node with primary and secondary children, each at its own
 * component's location. Any other node, including an unprotected pair, gives one node built from
 * its location and ID.
 */
package unnamed;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JLabel;

public class StatusLabel implements portal.ui.widgets.ComponentProvider {

  private portal.ui.widgets.ShowingBinder binder;
  JLabel label;
  private ImageIcon icon;

  public StatusLabel(JComponent parent, portal.publishers.ValueSource2 source, String title) {
    this.binder = new portal.ui.widgets.ShowingBinder();
    this.label = new JLabel();
    this.icon = wmt.common.gui.utilities.Icons.notice.getIcon();
    this.label.setIcon(this.icon);
    // The empty border pads 7 on the left and 6 at the bottom.
    this.label.setBorder(BorderFactory.createEmptyBorder(0, 7, 6, 0));
    this.label.setText(title);
    this.binder.bind(source, parent, new VisibilityUpdater10(this, source));
  }

  public final JComponent getComponent() {
    return this.label;
  }

  public StatusLabel() {
   super();
  }

  public static HierarchyNode buildLocator(wmt.common.framework.ModelNode node) {
    if(node == null) {
      return new HierarchyNode(wmt.common.framework.ContextId.terminal, Messages.noElement.format(new String[0]));
    } else {
      // An unprotected ProtectionPair skips this branch and falls through to the plain single node
      // below.
      if(node instanceof wmt.common.framework.ProtectionPair) {
        wmt.common.framework.ProtectionPair protNode;
        if((protNode = (wmt.common.framework.ProtectionPair)node).isProtected()) {
          HierarchyNode label;
          (label = new HierarchyNode(wmt.common.framework.ContextId.from(node.getLocation()), Messages.protectedGroup.format(new String[0]))).addChild(new HierarchyNode(wmt.common.framework.ContextId.from(protNode.getPrimaryComponent().getLocation()), protNode.getPrimaryID()));
          label.addChild(new HierarchyNode(wmt.common.framework.ContextId.from(protNode.getSecondaryComponent().getLocation()), protNode.getSecondaryID()));
          return label;
        }
      }

      return new HierarchyNode(wmt.common.framework.ContextId.from(node.getLocation()), node.getID());
    }
  }
}

/*
 * Supplies the Swing components to show for a given model node.
 */
package unnamed;

import javax.swing.JComponent;

import wmt.common.framework.ModelNode;

public interface ComponentProvider2 {
   JComponent[] getComponents(ModelNode node);
}

/*
 * Factory interface that creates a PanelProvider for a model node within a parent Scope.
 */
package unnamed;

import wmt.common.framework.ModelNode;

public interface ViewFactory7 {
    PanelProvider createPanel(Scope parentScope, ModelNode modelNode);
}

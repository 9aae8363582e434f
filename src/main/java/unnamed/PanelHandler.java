/*
 * Contract for attaching a panel, testing context ids, and supplying layout constraints.
 */
package unnamed;

import javax.swing.JPanel;

interface PanelHandler
{

    void attachPanel(JPanel jpanel);

    boolean accepts(wmt.common.framework.ContextId id);

    GridLayoutConstraints getModel();
}

/*
 * Tabbed view for a protection node, with General, Line and Tributary tabs taken from a
 * ViewContext. The three panels are also grouped in a ValidityGroup whose visibility follows the
 * panel's enabled state, and the panel starts disabled. update rewrites the tab titles from the
 * node. It enables the second and third tabs only when the matching child reports an available
 * service state.
 */
package unnamed;

import javax.swing.BorderFactory;
import javax.swing.JTabbedPane;

import wmt.common.gui.utilities.GridConstraints;

final class ProtectionPanel extends BaseView {
    private final JTabbedPane tabs;
    private final ValidityGroup enabledState;
    private ViewContext model;

    private ProtectionPanel(ViewContext viewContext, byte unused) {
        super(viewContext);
        tabs = new JTabbedPane();
        enabledState = new ValidityGroup();
        model = viewContext;
        enabledState.addComponent(viewContext.generalPanel);
        enabledState.addComponent(viewContext.linePanel);
        enabledState.addComponent(viewContext.tributaryPanel);
        enabledState.setVisible(false);
        viewContext.generalPanel.setBorder(BorderFactory.createEmptyBorder(12, 12, 12, 12));
        viewContext.linePanel.setBorder(BorderFactory.createEmptyBorder(12, 12, 12, 12));
        viewContext.tributaryPanel.setBorder(BorderFactory.createEmptyBorder(12, 12, 12, 12));
        tabs.addTab(Messages.generalTab.join(), viewContext.generalPanel);
        tabs.addTab(Messages.lineTab.join(), viewContext.linePanel);
        tabs.addTab(Messages.tributaryTab.join(), viewContext.tributaryPanel);
        setLayout(new FormLayout());
        add(tabs, new GridConstraints(0, 0, (byte) 0).fill().build());
        setEnabled(false);
    }

    @Override
    public final void setEnabled(boolean enabled) {
        // The group's visibility is updated before the base class receives the new enabled state.
        enabledState.setVisible(enabled);
        super.setEnabled(enabled);
    }

    public final void update() {
        tabs.setTitleAt(0, model.node.getID() + "  [Protection]");
        tabs.setTitleAt(1, model.firstView.getTitle() + "  [" + model.node.getProtectionType().getPrimaryName() + "]");
        // The node must have at least two children: child 0 controls tab 1 and child 1 controls
        // tab 2. With fewer children this throws ArrayIndexOutOfBoundsException.
        tabs.setEnabledAt(1, model.node.getChildren()[0].getServiceState().isAvailable());
        tabs.setTitleAt(2, model.secondView.getTitle() + "  [" + model.node.getProtectionType().getSecondaryName() + "]");
        tabs.setEnabledAt(2, model.node.getChildren()[1].getServiceState().isAvailable());
    }

    ProtectionPanel(ViewContext viewContext) {
        this(viewContext, (byte) 0);
    }
}

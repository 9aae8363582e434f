/*
 * Builds a bordered panel that holds a tab pane and, above it, a status label that starts hidden.
 * The three tabs, in order, are error test, synchronization and ethernet MAC table. A publisher
 * computed from the error test panel's table is handed to a HierarchyWatcher together with the
 * panel and the label.
 */
package unnamed;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import portal.diagnostics.ncm.ethernet.MacAddressTablePanel;
import portal.publishers.FunctionPublisher;
import wmt.common.gui.utilities.Icons;

public final class TabbedConfigPanel
    implements PanelProvider
{
    /**
     * One lock shared by the tab pane of every instance.
     */
    private static final Object lock = new Object();

    public TabbedConfigPanel(Scope scope)
    {
        panel = PanelFactory.createBorderPanel();
        statusLabel = new JLabel(LocalizedText.noMlpppBundles.join(new String[0]), Icons.status.get(), SwingConstants.LEFT);
        tabs = new PersistentTabPane(scope.getFramework(), lock);
        ErrorTestPanel errorTestPanel = new ErrorTestPanel(scope, false);
        MacAddressTablePanel macAddressTablePanel = new MacAddressTablePanel(scope);
        SyncStatusPanel configTimingPanel = new SyncStatusPanel(scope);
        
        String s = LocalizedText.tdmTributaries.join(new String[0]);
        tabs.addTab(s, errorTestPanel.getComponent());

        final portal.publishers.Table table = errorTestPanel.getState();
        EmptyCountCheck2 emptycountcheck2 = new EmptyCountCheck2(this, table);
        FunctionPublisher functionpublisher = new FunctionPublisher(emptycountcheck2, table);

        // The watcher is created but not stored.
        new portal.ui.widgets.HierarchyWatcher(functionpublisher, panel, statusLabel);
        String s1 = LocalizedText.synchronization.join(new String[0]);
        tabs.addTab(s1, configTimingPanel.getPanel());

        // The ethernet tab title is the two message texts joined by a single space.
        String s3 = (new StringBuffer(String.valueOf(Messages.ethernetTitle.join(new String[0])))).append(" ").
                            append(Messages.ethernetTitleSuffix.join(new String[0])).toString();
        tabs.addTab(s3, macAddressTablePanel.getComponent());

        statusLabel.setVisible(false);
        // Runs after all three tabs exist, so the pane can select any of them.
        tabs.restoreSelection();
        panel.add(tabs, "Center");
        panel.add(statusLabel, "North");
    }

    public final JPanel getPanel()
    {
        return panel;
    }

    private final JPanel panel;
    private final PersistentTabPane tabs;
    private final JLabel statusLabel;
}

/*
 * Builds the panel for a terminal's bundle and front-panel Ethernet statistics; the constructor
 * does all the work. It inner-joins bundle statistics with the bundle rows and tributary rows with
 * tributary statistics, and makes two DataTables from these joins. The tributary table takes an
 * extra input computed from the bundle table's selection. A tabbed pane holds the bundle tables,
 * an Ethernet channel list and a history recorder, over a product table panel with its button bar.
 * A header above shows labels tied to the tributary data.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.SwingConstants;

public final class SensorTabsPanel
    implements PanelProvider {

    public SensorTabsPanel(Scope scope, wmt.common.framework.UnitType context) {
        contentPanel = new wmt.common.gui.views.ManagedPanel();
        // The left label starts hidden and the right one shown; the right label is later handed to
        // the HierarchyWatcher with the header publisher.
        titleLabelLeft = new JLabel(LocalizedText.noPerformanceData.format(new String[0]), wmt.common.gui.utilities.Icons.dataIcon.getIcon(), SwingConstants.LEFT);
        titleLabelRight = new JLabel(LocalizedText.noMlpppBundlesWithIp.format(new String[0]), wmt.common.gui.utilities.Icons.bundleIcon.getIcon(), SwingConstants.LEFT);
        bodyPanel = new wmt.common.gui.views.ManagedPanel(new BorderLayout());
        headerPanel = new JPanel();
        titleLabelLeft.setVisible(false);
        titleLabelRight.setVisible(true);
        portal.publishers.RowSource ds = BundleTables.bundleSource(scope);
        // Bundle statistics inner-joined with the bundle name and key rows, so only bundles
        // present in both appear.
        portal.publishers.Table joinStream = JoinedTable.innerJoin(DataTable.createSource(scope, syviza.definition.MibDefinitions.BUNDLE_STATS, wmt.common.sensormodels.BundleStatsModel.counters, new wmt.common.sensormodels.BundleStatsModel(), true), new portal.publishers.CombinedTable(ds));
        portal.publishers.Table tributaryTable = BundleTables.tributarySource(scope);
        portal.publishers.Table tribSource = DataTable.createSource(scope, syviza.definition.MibDefinitions.TRIBUTARY_STATS, wmt.common.sensormodels.TribStatsModel.counters, new wmt.common.sensormodels.TribStatsModel(), false);
        // Tributary rows joined with their statistics; this table feeds both the header label
        // function and the second DataTable.
        portal.publishers.Table dataSource = JoinedTable.innerJoin(tributaryTable, tribSource);
        portal.publishers.ValueSource2 obj = new portal.publishers.FunctionPublisher(new HeaderLabelFunction(this, dataSource), dataSource);
        new portal.ui.widgets.HierarchyWatcher(obj, headerPanel, titleLabelRight);
        ObjectCollectionProvider ethernetProvider = new ObjectCollectionProvider(scope, new wmt.common.sensormodels.NetworkStatsModel(), syviza.definition.MibDefinitions.ETHERNET_STATS, wmt.common.sensormodels.StatisticDescriptor.TYPE_TOTAL);
        propertiesView = new ChannelPanelList(scope, new CollectionProvider[] {
            ethernetProvider
        }, false, ComponentId.NCM_ETH);
        // These Ethernet sensor objects go to the history recorder; the product panel later gets
        // its own set from a second createObjects call.
        sensorModels = ethernetProvider.createObjects(null);
        Slot slots[] = Slot.baseSlotsFor(ComponentId.NCM);
        // One Pair2 per base NCM slot, all passed to the recorder.
        Pair2 slotSources[] = new Pair2[slots.length];
        for(int j = 0; j < slots.length; j++)
            slotSources[j] = new Pair2(scope, slots[j]);

        // The two bundle tables are built for each panel and kept in this panel's own map, so
        // panels for the same framework do not share them.
        if(!cachedDgs.containsKey(scope.getFramework())) {
            DataTable bundleTable = new DataTable(
                    joinStream,
                    null,
                    wmt.common.sensormodels.BundleStatsModel.counters,
                    wmt.common.sensormodels.BundleStatsModel.counterNames,
                    new portal.publishers.Column[] {
                        syviza.definition.MibDefinitions.BUNDLE_NAME
                    },
                    new String[] {
                        LocalizedText.bundleName.format(new String[0])
                    },
                    new portal.publishers.Column[] {
                        portal.publishers.Table.instanceColumn, BundleTables.bundleKey
                    });
            // The bundle table's row selection and the tributary statistics are the inputs of
            // obj3, which becomes the tributary table's extra input.
            portal.publishers.ValueSource2 selection = bundleTable.getTable().getSelection();
            portal.publishers.ValueSource2 obj3 = new portal.publishers.FunctionPublisher(
                    new ListValueProvider(this, selection),
                    tribSource,
                    selection);
            DataTable bundleTable2 = new DataTable(
                    dataSource,
                    obj3,
                    wmt.common.sensormodels.TribStatsModel.counters,
                    wmt.common.sensormodels.TribStatsModel.counterNames,
                    new portal.publishers.Column[] {
                        BundleTables.tributaryColumn
                    },
                    new String[] {
                        LocalizedText.tributary.format(new String[0])
                    },
                    new portal.publishers.Column[] {
                            portal.publishers.Table.instanceColumn
                    });
            cachedDgs.put(scope.getFramework(), new DataTable[] {
                    bundleTable, bundleTable2
            });
        }
        // Read back from the map in either case, so the rest of the constructor works the same
        // whether or not the tables were just built.
        DataTable tables[] = (DataTable[])cachedDgs.get(scope.getFramework());

        JPanel panel = new JPanel(new BorderLayout());
        portal.ui.widgets.SelectionIndicatorPanel bg = new portal.ui.widgets.SelectionIndicatorPanel();
        bg.setLayout(new BorderLayout());
        // The indicator is bound to the bundle table's grid and scroll pane; it sits east of the
        // bundle table and holds the tributary table at its top.
        bg.bindTable(tables[0].getTable().getTable(), tables[0].getTable().getScrollPane());

        JComponent panel1 = tables[1].getPanel();

        panel1.setOpaque(false);
        panel1.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));

        JPanel panel2 = new JPanel(new BorderLayout());
        panel2.add(panel1, "North");
        panel2.setOpaque(false);
        bg.add(panel2);
        panel.add(bg, "East");
        panel.add(tables[0].getPanel(), "Center");
        // Rows of the bundle table pass through ConnectionFilter.
        tables[0].getTable().addPortalFilter(new ConnectionFilter());

        recorder = new ButtonPanelView(sensorModels, context, slotSources, 3000, 180000);

        JTabbedPane tabbedpane = new JTabbedPane();
        // A tiny preferred size lets the tabbed pane's layout, not the list's content, decide the
        // tab's size.
        propertiesView.getPanel().setPreferredSize(new Dimension(10, 10));
        tabbedpane.add(LocalizedText.mlpppBundle.format(new String[0]), panel);
        tabbedpane.add(LocalizedText.frontPanelEthernet.format(new String[0]), propertiesView.getPanel());
        tabbedpane.add(Messages.historyTab.format(new String[] {
            "180"
        }), recorder.getComponent());

        contentPanel.setLayout(new BorderLayout(6, 6));
        contentPanel.add(tabbedpane, "Center");

        // The product panel gets one group, the Ethernet provider, with its title, a fresh set of
        // objects and its priority.
        PerfSourceGroup groups[] = {
            new PerfSourceGroup(ethernetProvider.getTitle(), ethernetProvider.createObjects(null), ethernetProvider.getPriority())
        };

        // Both DataTables are also handed to the product panel.
        List list = new ArrayList();
        list.add(tables[0]);
        list.add(tables[1]);

        MnemonicManager mnemonics;
        mnemonics = new MnemonicManager();

        wmt.common.gui.utilities.RowStyler rowStyler;
        rowStyler = new wmt.common.gui.utilities.RowStyler();

        ConfigManager config = new ConfigManager(ComponentId.NCM);
        ContentSwitcher switcher = new ContentSwitcher();
        ProductTablePanel ptp = new ProductTablePanel(groups, switcher, config, false, list);
        ptp.applyRows(rowStyler);
        ptp.styleButtons(mnemonics);
        Component buttontoolbar = ptp.getButtonBarView();
        JComponent productview = ptp.getComponent();

        headerPanel.setLayout(new BoxLayout(headerPanel, BoxLayout.X_AXIS));
        headerPanel.add(titleLabelLeft);
        headerPanel.add(titleLabelRight);

        contentPanel.add(buttontoolbar, "East");
        contentPanel.add(productview, "South");

        // contentPanel holds the tabs in the centre, the button bar east and the product view
        // south; bodyPanel puts the header row above it.
        bodyPanel.add(contentPanel, "Center");
        bodyPanel.add(headerPanel, "North");

        bodyPanel.add(contentPanel, "Center");
        bodyPanel.add(headerPanel, "North");

        contentPanel.add(buttontoolbar, "East");
        contentPanel.add(productview, "South");

        // Done last, once the product panel and its buttons exist.
        recorder.bindActions(ptp);
    }

    public final JPanel getPanel() {
        return bodyPanel;
    }

    private final Map cachedDgs = new HashMap();
    private final ChannelPanelList propertiesView;
    private final JPanel contentPanel;
    private final JLabel titleLabelLeft;
    private final JLabel titleLabelRight;
    private SourceItem sensorModels[];
    private ButtonPanelView recorder;
    private final JPanel bodyPanel;
    private final JPanel headerPanel;

    /**
     * The bundle and tributary tables of the terminal: each bundle row carries the key of its
     * bundle, and each tributary row its name and the key of the bundle it belongs to.
     */
    static final class BundleTables {
        static final portal.publishers.Column bundleKey = syviza.definition.MibDefinitions.bundleBytesKey;
        static final portal.publishers.Column tributaryColumn = syviza.definition.MibDefinitions.TRIBUTARY_LIST;

        /**
         * The name and key query is wrapped in a MappedTable to serve as the RowSource that
         * CombinedTable joins with bundle statistics.
         */
        static portal.publishers.RowSource bundleSource(Scope scope) {
            return new MappedTable(scope.queryList(new syviza.definition.ObjectDef[] {
                syviza.definition.MibDefinitions.BUNDLE_NAME, syviza.definition.MibDefinitions.bundleBytesKey
            }));
        }

        static portal.publishers.Table tributarySource(Scope scope) {
            return scope.queryList(new syviza.definition.ObjectDef[] {
                syviza.definition.MibDefinitions.TRIBUTARY_LIST, syviza.definition.MibDefinitions.bundleBytesKey
            });
        }
    }
}

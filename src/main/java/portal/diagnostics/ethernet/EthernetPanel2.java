/*
 * Assembles the Ethernet diagnostics panel around an address-table view. The table panel is bound
 * to the address table queried with 500, and its model changes go to a TableChangeListener. A
 * reset panel bound to two address-table-size values and the settings panel sit in a row above the
 * table, with a summary label below. All of it goes into the blank panel of a CardView driven by
 * the gigabit Ethernet state through BooleanConverter, and that view fills the outer panel's
 * centre.
 */
package portal.diagnostics.ethernet;

import java.awt.BorderLayout;

import javax.swing.JPanel;

import portal.publishers.ConstantValue;
import portal.publishers.ConvertedValue;
import portal.publishers.RadioPublishedScalar;
import portal.publishers.PredicateValue;
import portal.publishers.PublishedTable3;
import portal.ui.widgets.EthernetTablePanel;

import unnamed.CardView;
import unnamed.ComponentId;
import unnamed.DottedValue;
import unnamed.FormLayout;
import unnamed.HierarchyNode;
import unnamed.LocalizedText;
import unnamed.Messages;
import unnamed.PanelProvider;
import unnamed.PublisherSource;
import unnamed.ResourceRequest;
import unnamed.Scope;
import unnamed.SpacerPanel;

import wmt.common.gui.utilities.GridConstraints;
import wmt.common.gui.views.ManagedPanel;

import syviza.definition.ObjectDef;
import syviza.definition.MibDefinitions;

public final class EthernetPanel2 implements PanelProvider {

    /**
     * Package-private, unlike the other fields, so other classes in this package can reach these
     * two.
     */
    EthernetTablePanel tablePanel;
    private EthernetSettingsPanel table;
    private ResetButtonPanel summaryView;
    private HierarchyNode context;
    SummaryLabelPanel summary;
    private ManagedPanel panel;
    private PublisherSource gateway;
    private CardView tabbedPane;

    public EthernetPanel2(PublisherSource gateway, HierarchyNode context) {
        panel = new ManagedPanel(new BorderLayout());
        this.gateway = gateway;
        this.context = context;
        tablePanel = new EthernetTablePanel();
        table = new EthernetSettingsPanel(tablePanel, ConstantValue.of(ComponentId.DAC_GE), context.getKind());
        summaryView = new ResetButtonPanel(tablePanel);
        summary = new SummaryLabelPanel(LocalizedText.pressLoadSnapshotButton.format(new String[0]));
        // Registered before the table is bound below, so any model change that binding causes
        // already reaches the listener.
        tablePanel.getModel().addTableModelListener(new TableChangeListener(this));
        Scope scope = new Scope(gateway, context);

        // Queried through the gateway detached from the context at index 0, rather than through
        // the scope built above.
        RadioPublishedScalar gigEnetData = (RadioPublishedScalar) gateway.resolveQuery(ResourceRequest.ofContextDetached(context.getKind(),
                MibDefinitions.GIG_ETHERNET_STATE, new DottedValue(0)));
        ConvertedValue gigCode = new ConvertedValue(gigEnetData, new BooleanConverter(this));
        String gigLabel = Messages.gigEthernetLabel.format(new String[0]);
        String noGigLabel = Messages.noGigEthernetLabel.format(new String[0]);
        
        tabbedPane = new CardView(gigCode, gigLabel, noGigLabel);
        PublishedTable3 addressTable = (PublishedTable3) scope.queryIndexed(500, new ObjectDef[] {MibDefinitions.ADDRESS_TABLE});
        
        tablePanel.bind(addressTable, MibDefinitions.ADDRESS_TABLE);
        

        RadioPublishedScalar gigEnetCounterValue = (RadioPublishedScalar) scope.queryLimit(MibDefinitions.ADDRESS_TABLE_SIZE, 500);
        PredicateValue boolSum = scope.queryBag(MibDefinitions.ADDRESS_TABLE_SIZE);
        summaryView.bind(boolSum, gigEnetCounterValue);
        ManagedPanel gigEthernetLayout = new ManagedPanel(new FormLayout());
        // These three fill columns 0 to 2 of row 0: the reset panel, the settings panel inset 24
        // on the left, and a spacer that takes the spare width.
        gigEthernetLayout.add(summaryView.getComponent(),
					                  	new GridConstraints(0, 0, (byte)0)
                                    .anchorNorth().insets(0, 0, 0, 0).build());
        gigEthernetLayout.add(table.getComponent(),
                                      new GridConstraints(1, 0, (byte)0)
                                    .anchorNorth().insets(0, 24, 0, 0).build());
        gigEthernetLayout.add(new SpacerPanel(), new GridConstraints(2, 0, (byte)0)
                                    .anchorNorth().fillHorizontal().build());

        // The card view supplies this panel; its layout is replaced before the header, table and
        // summary are stacked in one column.
        ManagedPanel main = tabbedPane.getBlankPanel();
        main.setLayout(new FormLayout());
        
        int col = 0;
        int row = 0;
        main.add(gigEthernetLayout, new GridConstraints(col, row, (byte)0)
                                    .anchorNorthWest().build());
        row++;
        int topGap = 6;
        // Only the table fills both ways, so it takes the extra space; the top inset of 6
        // separates it from the header row.
        main.add(tablePanel.getComponent(), new GridConstraints(col, row, (byte)0)
                                    .fillBoth().insets(topGap, 0, 0, 0).build());
        row++;
        main.add(summary, new GridConstraints(col, row, (byte)0)
        						    .fillHorizontal().insets(0, 0, 0, 0).build());

        // "Center" is BorderLayout's centre constraint, so the card view fills the outer panel.
        panel.add(tabbedPane.getView(), "Center");
        panel.validate();
    }

    public final JPanel getPanel() {
        return panel;
    }
}

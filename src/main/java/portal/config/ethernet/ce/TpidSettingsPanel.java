/*
 * Builds the tag handling screen around a per-port property table, with ingress and egress mapping
 * panels and a note label below it. The constructor only defines columns and layout. load(scope)
 * must follow to give the table its model, bind the header check box and set the enabled and
 * visibility sources. Two synthetic columns, one for ingress and one for egress enabling, get
 * their values from override rules installed in load. The static containsTpid checks whether a
 * TPID value falls within any range parsed from a range string.
 */
package portal.config.ethernet.ce;

import java.awt.BorderLayout;
import java.util.Iterator;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import portal.publishers.Column;
import portal.publishers.CombinedTable;
import portal.publishers.IntEquality;
import portal.publishers.ListRows;
import portal.publishers.ListScalarAdaptor;
import portal.publishers.NamedColumn;
import portal.publishers.OverrideTable;
import portal.publishers.ValueSource2;

import portal.ui.widgets.CheckBoxField;
import portal.ui.widgets.ComponentProvider;
import portal.ui.widgets.ShowingBinder;

import unnamed.CacheOptions;
import unnamed.Callback;
import unnamed.CellValidators;
import unnamed.ChoiceCellEditor;
import unnamed.DecimalColumnEditor;
import unnamed.EditableTableCell;
import unnamed.EqualityFunction;
import unnamed.JoinedTable;
import unnamed.LocalizedText;
import unnamed.Messages;
import unnamed.MultiLineHeaderRenderer;
import unnamed.PanelFactory;
import unnamed.RenderedColumn2;
import unnamed.Scope;
import unnamed.SplitLayout;
import unnamed.SplitWeight;
import unnamed.StringConverter;
import unnamed.TableEditorPanel;
import unnamed.ValueHolder3;
import unnamed.ValueSet;

import wmt.common.framework.UnitType;
import wmt.common.gui.utilities.Icons;

import syviza.definition.AcceptedVlanFrameType;
import syviza.definition.EgressTagState;
import syviza.definition.MibDefinitions;
import syviza.definition.TagProtocol;

/**
 * A tag handling panel.
 */
public final class TpidSettingsPanel
        implements ComponentProvider {

    /**
     * Localized title, formatted once when the class is initialized.
     */
    public static final Object tagTitle =
            LocalizedText.tpidTitle.format(new String[0]);

    /**
     * The unit types whose plug-ins the plug-in editor edits, as the ConfEditPlugins screen
     * registers them.
     */
    public static final UnitType[] PLUGIN_SET =
            new UnitType[] { UnitType.PLUGIN, UnitType.WIRE, UnitType.ZONE };
    /**
     * Its only child is the icon panel, added with weight 10.
     */
    private final JPanel contentPanel = new JPanel(new SplitLayout(6));
    /**
     * Package-visible. Columns are added in the constructor and the model only in load.
     */
    final Callback propertyTable =
            new Callback(CacheOptions.createDefault());

    private final CheckBoxField headerLabel =
            new CheckBoxField(LocalizedText.tpidHeader.format(new String[0]), (String) null);
    private final ShowingBinder selectorWidget =
            new ShowingBinder();

    /**
     * Null until load runs. It then drives both the table's enabled state and the panel's
     * visibility.
     */
    ValueSource2 portSource;
    private final PortConfigPanel3 ingressMapping,
            egressMapping;
    final JLabel iconLabel;
    
    /**
     * Synthetic columns with no settings key of their own. load overrides ingressEnabled with
     * BooleanPortBinding and egressEnabled with EgressOverrideRule.
     */
    static final Column ingressEnabled = new NamedColumn(true);
    static final Column egressEnabled = new NamedColumn(true);

    public TpidSettingsPanel(Scope scope) {
        propertyTable.setDefinition(MibDefinitions.tpidSettingsTable);
        propertyTable.add(new TableEditorPanel(PortTables.portColumn));

        propertyTable.add(new RenderedColumn2(
                LocalizedText.ingressEnabledColumn.format(new String[0]),
                ingressEnabled,
                true));

        // Choices for the accepted frame type column are the values listed for
        // AcceptedVlanFrameType.TYPE.
        ListScalarAdaptor egressTpidAdaptor =
                new ListScalarAdaptor(new ListRows(AcceptedVlanFrameType.TYPE));
        // Restricts the accepted frame type editor according to ActivePortFilter2.
        ActivePortFilter2 activePortFilter = new ActivePortFilter2(this);
        propertyTable.add(
                ChoiceCellEditor.create(
                    Messages.acceptedFrameTypeColumn.format(new String[0]),
                    MibDefinitions.acceptedFrameTypes,
                    egressTpidAdaptor,
                    activePortFilter).withDefaults().column());

        propertyTable.add(
                new RenderedColumn2(
                    Messages.ingressInfoColumn.format(new String[0]),
                    MibDefinitions.ingressTagInfo));

        // Ingress TPID column built from PortRowMapper's ingress tag column and binding, and
        // rendered with PortSetRenderer.
        propertyTable.add(
                ChoiceCellEditor.create(
                    "Tag0 Ing TPIDs",
                    PortRowMapper.ingressTag,
                    PortRowMapper.createBinding(scope),
                    new PortSetRenderer()));
        // Chooses among TagProtocol.VALUES on the synthetic egress column.
        ChoiceCellEditor c = new ChoiceCellEditor(Messages.egressEnabledColumn.format(new String[0]),
                egressEnabled,
                TagProtocol.VALUES);
        propertyTable.add(c);

        // Accepts 0 to 4095, the 12-bit VLAN ID range.
        propertyTable.add(
                new DecimalColumnEditor(
                    Messages.vlanIdColumn.format(new String[0]),
                    MibDefinitions.portVlanId,
                    0,
                    4095));

        // Text is converted through StringConverter and SynchSettings, then checked by the
        // standard validator.
        EditableTableCell addPriTag = new EditableTableCell(
                Messages.priorityTagColumn.format(new String[0]),
                MibDefinitions.addPriorityTag,
                true,
                MibDefinitions.addPriorityTag.limits(),
                new StringConverter(),
                new SynchSettings(),
                SynchSettings.FORMAT);
        propertyTable.add(addPriTag.withValidator(CellValidators.standard()));
        
        propertyTable.add(new RenderedColumn2(
                Messages.egressInfoColumn.format(new String[0]),
                MibDefinitions.egressTagInfo));

        // Only these four egress tag states can be picked.
        propertyTable.add(
                new ChoiceCellEditor(Messages.egressTagStateColumn.format(new String[0]),
                MibDefinitions.egressTagState,
                new EgressTagState[] {
                    EgressTagState.popOuterTag,
                    EgressTagState.pushTag0,
                    EgressTagState.tag0,
                    EgressTagState.untagged }));

        // Egress counterpart of the ingress TPID column, using PortRowMapper's egress tag column
        // and filter.
        propertyTable.add(
                ChoiceCellEditor.create(
                    "Tag0 Egr TPIDs",
                    PortRowMapper.egressTag,
                    PortRowMapper.createFilter(scope),
                    new PortSetRenderer()));

        propertyTable.add(new PortValidator(this));

        propertyTable.setEditListener(new ChannelFilter(this));
        propertyTable.setRowFilter(new ProtectedPortFilter2(this));

        // Installed after every column has been added to the table.
        MultiLineHeaderRenderer.install(propertyTable.getTable());
        // The ingress and egress mapping panels share one constructor and differ only in their MIB
        // columns, messages and IntegerMapping.
        ingressMapping =
                new PortConfigPanel3(
                scope, Messages.ingressMappingTitle,
                MibDefinitions.ingressMappingMode, MibDefinitions.ingressMappingValue,
                Messages.ingressMappingFrom, Messages.ingressMappingTo, IntegerMapping.INGRESS_MAPPING);
        egressMapping =
                new PortConfigPanel3(
                scope, Messages.egressMappingTitle,
                MibDefinitions.egressMappingMode, MibDefinitions.egressMappingValue,
                Messages.egressMappingFrom, Messages.egressMappingTo, IntegerMapping.EGRESS_MAPPING);

        JPanel iconPanel = PanelFactory.createBorderPanel();
        iconLabel = new JLabel(LocalizedText.tpidNote.format(new String[0]));
        iconLabel.setIcon(Icons.labelIcon.load());
        
        iconPanel.add(
                PanelFactory.createWestPanel(iconLabel),
                BorderLayout.NORTH);

        JPanel propPanel = PanelFactory.createBorderPanel();
        propPanel.add(propertyTable.getComponent());
        JPanel bottomPanel = PanelFactory.createGridBagPanel();
        // The two mapping panels take grid rows 0 and 1 of the bottom panel.
        PanelFactory.addLabeledRow(
                bottomPanel,
                ingressMapping.getSecondComponent(),
                ingressMapping.getComponent(),
                0);
        PanelFactory.addLabeledRow(
                bottomPanel,
                egressMapping.getSecondComponent(),
                egressMapping.getComponent(),
                1);
        propPanel.add(
                PanelFactory.createWestPanel(bottomPanel),
                BorderLayout.SOUTH);
        iconPanel.add(propPanel);
        // The weight is 60 - 50, which is 10.
        contentPanel.add(iconPanel, new SplitWeight(60 - 50));
        contentPanel.setBorder(PanelFactory.createEmptyBorder());
    }

    /**
     * Parses id into value ranges and returns true at the first range that contains tpid. An empty
     * parse result returns false.
     */
    protected static boolean containsTpid(String id, int tpid) {
        for (Iterator i = SynchSettings.parseRanges(id).iterator(); i.hasNext(); ) {
            ValueSet vs = (ValueSet) i.next();
            if (vs.contains(tpid)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Outer-joins the port table with the combined settings table, then overrides the two
     * synthetic columns before the model is set.
     */
    public void load(Scope scope) {
        OverrideTable o = new OverrideTable(JoinedTable.outerJoin(
        PortTables.createPortTable(scope),
        new CombinedTable(
                PortTables.createSettingsTable(scope))));
        o.putOverride(ingressEnabled, new BooleanPortBinding(this));
        o.putOverride(egressEnabled, new EgressOverrideRule(this));

        propertyTable.setModel(o);
        // The check box is bound to the header flag, wrapped by IntEquality.
        headerLabel.bind(
                IntEquality.of(
                scope.queryFirst(MibDefinitions.tpidHeaderFlag)));

        portSource = PortRangeConfig.createCountSource(scope);
        // The table's enabled source is an EqualityFunction pairing the boxed value 1 with
        // portSource.
        propertyTable.setEnabledSource(
                EqualityFunction.combinePair(
                ValueHolder3.boxInt(1),
                portSource));
        // Visibility of contentPanel follows portSource through VisibilityCallback.
        selectorWidget.attach(
                portSource,
                contentPanel,
                new VisibilityCallback(this));
    }

    /**
     * Returns the root split panel. Its table has no model until load has been called.
     */
    public JComponent getComponent() {
        return contentPanel;
    }
}

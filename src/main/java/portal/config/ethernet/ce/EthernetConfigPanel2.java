/*
 * Builds the Swing table that edits Ethernet port settings. The constructor creates the Callback
 * table and adds the slot, state, name, usage, numeric value and speed/duplex columns. populate
 * then appends the failure-detection, primary and secondary columns. Only after that does it
 * install the data: the configuration table is inner-joined with the flag table, wrapped so that
 * status changes re-publish it, and given override rules for the state, usage and speed/duplex
 * columns. getComponent hands out the table's Swing component, so populate must run before the
 * table shows any rows.
 */
package portal.config.ethernet.ce;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JComponent;

import portal.publishers.ConstantValue;
import portal.publishers.AcceptAll;
import portal.publishers.TableFactory;
import portal.publishers.CompositeScalar;
import portal.publishers.Column;
import portal.publishers.FunctionPublisher;
import portal.publishers.NamedColumn;
import portal.publishers.Observable;
import portal.publishers.OverrideTable;
import portal.publishers.SwitchPublisher;
import portal.publishers.Table;
import portal.publishers.DelegatingTable;
import portal.publishers.ValueSource2;
import portal.ui.widgets.ComponentProvider;

import unnamed.BooleanInverter;
import unnamed.LocalizedText;
import unnamed.CacheOptions;
import unnamed.Callback;
import unnamed.SlotProtectionManager;
import unnamed.DecimalColumnEditor;
import unnamed.ContextFactory;
import unnamed.MultiLineHeaderRenderer;
import unnamed.ResourceStatus;
import unnamed.ObjectBinding;
import unnamed.TableEditorPanel;
import unnamed.Scope;
import unnamed.FailureDetection;
import unnamed.RowCountPublishers;
import unnamed.Messages;
import unnamed.ViewOptions;
import unnamed.JoinedTable;
import unnamed.RenderedColumn2;
import unnamed.EqualityFunction;
import unnamed.EditableTableCell;
import unnamed.ChoiceCellEditor;
import unnamed.AlwaysAcceptFilter2;
import unnamed.ColumnDescriptor;
import unnamed.PortPublisher;
import unnamed.SpeedDuplex;

import wmt.common.framework.ProtectionType;
import wmt.common.gui.utilities.Icons;

import syviza.definition.MibDefinitions;
import syviza.definition.EthernetPortUse;
import syviza.definition.ScopeEntries;

public final class EthernetConfigPanel2 implements ComponentProvider
{
    /**
     * Column key for the state column; populate overrides its value with a StatusTextRule.
     */
    static final Column falseOption;
    /**
     * Column key for the usage column; populate overrides its value with a PortAdminRule.
     */
    static final Column trueOption;
    /**
     * Holds every column and, once populate has run, the override table as its data.
     */
    final Callback table;
    /**
     * Inverse of the scope's enabled source, passed with the numeric value column.
     */
    private ValueSource2 connectionModel;

    public EthernetConfigPanel2(
        Scope scope)
    {
        table = new Callback(null, CacheOptions.createDefault().withoutSticky());
        connectionModel = BooleanInverter.inverted(ObjectBinding.enabledSource(scope));
        // Columns are added only after initialize has run on the new table.
        table.initialize();
        table.addColumn(configureRow(new TableEditorPanel(CePortColumns.SLOT)));
        table.addColumn(new EditableTableCell(Messages.stateTitle.format(new String[0]), falseOption, false), 75, ConstantValue.DEFAULT);
        table.addColumn(new EditableTableCell(LocalizedText.nameTitle.format(new String[0]), MibDefinitions.PORT_NAME, true, new AlwaysAcceptFilter2()));
        // Usage choices in the order the editor offers them.
        ConstantValue usageChoices = new ConstantValue(Arrays.asList(new EthernetPortUse[] {
            EthernetPortUse.DPP, EthernetPortUse.L1LA, EthernetPortUse.OPTICAL_Y, EthernetPortUse.DISABLED, EthernetPortUse.NORMAL
        }), (byte)0);
        ValueSource2 contextAccessor = ContextFactory.createAccessor(scope);
        ValueSource2 enabledSource = ObjectBinding.enabledSource(scope);
        // Compares ProtectionType.NONE with the scope's slot protection, giving the third operand
        // of the usage filter below.
        ValueSource2 noProtection = EqualityFunction.combinePairChecked(ProtectionType.NONE, SlotProtectionManager.createManager(scope));
        // Rebuilds the PortUsageFilterAssembler result whenever the context, the enabled state or
        // the protection comparison changes.
        FunctionPublisher fd = new FunctionPublisher(new PortUsageFilterAssembler(this, contextAccessor, scope, noProtection, enabledSource), contextAccessor, enabledSource, noProtection);
        // Only NORMAL and DPP get alternate labels through the LabelMapper; other uses keep their
        // normal text.
        Map map = new HashMap();
        map.put(EthernetPortUse.NORMAL, Messages.autoModeLabel.format(new String[0]));
        map.put(EthernetPortUse.DPP, Messages.manualModeLabel.format(new String[0]));
        IndexFilter indexFilter = new IndexFilter(this);
        ViewOptions viewoptions = (new ViewOptions()).withTitle(LocalizedText.usageAutoSet.format(new String[0]), new LabelMapper(this, map, indexFilter));
        ChoiceCellEditor modeEditor = new ChoiceCellEditor(Messages.modeTitle.format(new String[0]), trueOption, usageChoices, null, fd, viewoptions);
        // The editor is prepared before refresh produces the descriptor that is added.
        modeEditor.prepare();
        table.addColumn(configureRow(modeEditor.refresh()));
        // The numeric setting is limited to the range 0 to 255.
        table.addColumn(new DecimalColumnEditor(Messages.valueTitle.format(new String[0]), MibDefinitions.NUMERIC_SETTING, 0, 255), 70, connectionModel);
        // The two 1000 Mb modes handed to the RowFilter of the speed/duplex column.
        List list = Arrays.asList(new SpeedDuplex[] {
            SpeedDuplex.FULL_1000, SpeedDuplex.HALF_1000
        });
        // Eight speed/duplex choices, with a constant RowFilter built from the 1000 Mb list above.
        table.addColumn(configureRow((new ChoiceCellEditor(LocalizedText.speedDuplexTitle.format(new String[0]), speedDuplexOption, ConstantValue.of(new SpeedDuplex[] {
            SpeedDuplex.AUTO, SpeedDuplex.FULL_1000, SpeedDuplex.HALF_1000, SpeedDuplex.FULL_100,
            SpeedDuplex.HALF_100, SpeedDuplex.FULL_10, SpeedDuplex.HALF_10, SpeedDuplex.DISABLED
        }), null, new ConstantValue(new RowFilter(this, list), (byte)0))).refresh().prepare()));
        // Row enabling and row visibility are decided per row by the two filters that receive this
        // panel.
        table.setRowEnabler(new EnabledPortFilter(this));
        table.setRowVisibility(new PortConfigVisibilityFilter(this));
        // Installed after all constructor columns exist, so every header gets the multi-line
        // renderer.
        MultiLineHeaderRenderer.install(table.getTable());
    }

    final public void populate(
        Scope scope) {
        // Status entry of the port status context, used when the resource is active.
        ValueSource2 statusEntry = scope.forContext(PortPublisher.STATUS).query(MibDefinitions.STATUS_ENTRY);
        ResourceStatus ancontroltype[] = new ResourceStatus[] {
            ResourceStatus.ACTIVE
        };
        ValueSource2 activeStatus = ObjectBinding.statusSource(scope, ancontroltype);
        // Switches on activeStatus between the live status entry and ConstantValue.DEFAULT;
        // PortAdminRule and the composite below both observe it.
        SwitchPublisher ddvaluedef = new SwitchPublisher(
            activeStatus,
            statusEntry,
            ConstantValue.DEFAULT);
        ValueSource2 modeSource = ObjectBinding.modeSource(scope);
        new AcceptAll();
        // Only rows present in both the configuration table and the primary/secondary flag table
        // survive the inner join.
        Table joinedTable = JoinedTable.innerJoin(
            new DelegatingTable(CePortColumns.configTable(scope)), 
            CePortColumns.flagTable(scope, MibDefinitions.PRIMARY_FLAG, MibDefinitions.SECONDARY_FLAG));
        
        // Listing ddvaluedef as an extra observable makes a status change re-publish the port
        // table.
        CompositeScalar ddittem1 = new CompositeScalar(CePortColumns.withPorts(joinedTable), new Observable[] {
            ddvaluedef
        });
       
        // Replaces the values of three columns with rule results, leaving the joined data itself
        // untouched.
        OverrideTable overrideTable = new OverrideTable(ddittem1);
       
        overrideTable.putOverride(speedDuplexOption, new AclPolicyRule(this));
        overrideTable.putOverride(trueOption, new PortAdminRule(this, ddvaluedef));
        overrideTable.putOverride(falseOption, new StatusTextRule(this));
        // True only when no row of the override table passes ActivePortFilter; the
        // failure-detection column receives it as its third argument.
        ValueSource2 noConflicts = RowCountPublishers.isZero(
            TableFactory.filter(overrideTable, new ActivePortFilter(this)));
        StringBuffer sb = new StringBuffer();
        // The title joins the two message texts with a single space.
        sb.append(Messages.failureTitle.format(new String[0])).append(" ").append(Messages.detectionTitle.format(new String[0]));
        String failureDetectionTitle = sb.toString();
        ValueSource2 selectionEntry = CePortColumns.entrySource(scope, ScopeEntries.SELECTION);
        // Recomputes the ListAssembler result each time the selection entry changes.
        ValueSource2 exclusionFilter = FunctionPublisher.of(new ListAssembler(this, selectionEntry), selectionEntry);
        
        // modeSource picks between the single choice NONE and every FailureDetection value.
        table.addColumn(
            configureRow(
                ChoiceCellEditor.create(failureDetectionTitle, MibDefinitions.FAILURE_DETECTION, SwitchPublisher.create(modeSource,  
                    ConstantValue.of(new FailureDetection[] {FailureDetection.NONE}), 
                    ConstantValue.of(FailureDetection.DEFAULT.allValues())), exclusionFilter, null).refresh()), 
            0, noConflicts);
        table.addColumn(configureRow(
                    new RenderedColumn2(LocalizedText.primaryToggleTitle.format(new String[0]),
                                  MibDefinitions.PRIMARY_FLAG, 
                                  false, 
                                  Icons.PRIMARY_SET_ICON.getIcon(this, false), 
                                  LocalizedText.primaryToggleSetText.format(new String[0]),
                                  Icons.PRIMARY_CLEAR_ICON.getIcon(this, false), 
                                  LocalizedText.primaryToggleClearText.format(new String[0]))));
       
        table.addColumn(configureRow(new RenderedColumn2(LocalizedText.secondaryToggleTitle.format(new String[0]), 
                                  MibDefinitions.SECONDARY_FLAG, 
                                  false, 
                                  Icons.SECONDARY_SET_ICON.getIcon(this, false), 
                                  Messages.secondaryToggleSetText.format(new String[0]), 
                                  Icons.SECONDARY_CLEAR_ICON.getIcon(this, false),
                                  Messages.secondaryToggleClearText.format(new String[0]))));

        // The data is set last, after the three columns above have been added.
        this.table.setTable(overrideTable);
    }

    final public JComponent getComponent()
    {
        return table.getComponent();
    }

    /**
     * Applies withSort(0, false) to the descriptor in place and returns the same object, so it can
     * wrap an addColumn argument.
     */
    private static ColumnDescriptor configureRow(
        ColumnDescriptor descriptor) {
        descriptor.withSort(0, false);
        return descriptor;
    }

    static {
        falseOption = new NamedColumn(false);
        trueOption = new NamedColumn(true);
    }

    /**
     * Static initializers run in textual order, so this field is set after the static block; the
     * constructor and populate run after class initialization and always see it set.
     */
    static Column speedDuplexOption = new NamedColumn("speed duplex", true);
}

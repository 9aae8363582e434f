/*
 * Builds the tributary diagnostics screen from a main table with instance, name, loopback type,
 * duration, PRBS and alarm-status columns per tributary. When PRBS result and pattern-loss tables
 * are supplied, it adds an area showing decoded PRBS statistics, a status line and a reset button.
 * The first row that passes the main table's filter becomes a zero-based index. The statistics
 * rows, the status line and the reset operation all read that shared index. Three static factories
 * choose the data and variant. Only the radio panel supplies both tables, so the line and SMX
 * panels show just the main table. Callers read the finished layout through getPanel.
 */
package portal.diagnostics.dac;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;

import portal.config.dac.smx.DacSmxBTableAdapter;
import portal.config.dac.smx.DacSmxBTableColumns;
import portal.publishers.PublishedValue;
import portal.publishers.FunctionPublisher;
import portal.publishers.MappedPublisher;
import portal.publishers.TableProxyHandler;
import portal.publishers.PublishedTableScalar;
import portal.publishers.CombinedTable;
import portal.publishers.CompositeTable2;
import portal.publishers.TableView;
import portal.publishers.Table;
import portal.publishers.ValueSource2;
import portal.publishers.ConstantValue;
import portal.publishers.ChangeableTable;
import portal.publishers.OperationScalar;
import portal.ui.widgets.SelectionIndicatorPanel;
import portal.ui.widgets.IconLabelWidget;
import portal.ui.widgets.ButtonField;
import portal.ui.widgets.HierarchyWatcher;

import unnamed.RenderedColumn;
import unnamed.EventOidTable;
import unnamed.LocalizedText;
import unnamed.IntHolder;
import unnamed.FormLayout;
import unnamed.CacheOptions;
import unnamed.Callback;
import unnamed.SlotProtectionManager;
import unnamed.IconListCellRenderer;
import unnamed.MultiLineHeaderRenderer;
import unnamed.ProviderFactory;
import unnamed.TribTableView;
import unnamed.SpacerPanel;
import unnamed.Scope;
import unnamed.EnumerationSetRenderer;
import unnamed.CalendarFormatter;
import unnamed.TimeTable;
import unnamed.RowCountPublishers;
import unnamed.PanelProvider;
import unnamed.RenderedColumn2;
import unnamed.EqualityFunction;
import unnamed.EditableTableCell;
import unnamed.ChoiceCellEditor;
import unnamed.EventRowsPublisher;
import unnamed.MappedTable;

import wmt.common.framework.StatusIcon;
import wmt.common.gui.utilities.GridConstraints;
import wmt.common.gui.utilities.Icons;
import wmt.common.gui.utilities.PortalLookAndFeel;

import syviza.definition.Tables;
import syviza.definition.ObjectDef;
import syviza.definition.MibDefinitions;

public final class DacDiagnosticsPanel
  implements PanelProvider
{
  private final JPanel panel = new JPanel(new FormLayout());
  /**
   * Running grid row: the PRBS area is placed at row 0, the main table at row 1 (pre-increment),
   * and the counter ends at 2 after the trailing spacer.
   */
  private int row = 0;
  /**
   * True adds TRANSMIT_AIS to the loopback choices and uses the DAC loopback column title; false
   * uses the hardware title and three choices.
   */
  private final boolean includesDac;
  
  private DacDiagnosticsPanel(Scope scope, DacDiagnosticsView.TribDiagTable table, Table diagnostics, Table statuses, boolean includesDac)
  {
    this.includesDac = includesDac;
    // Everything below, including the PRBS_RESET and PRBS_SELECT queries, uses this wrapped scope
    // rather than the caller's.
    scope = scope.withWrapper();
    
    Callback mainBuilder = new Callback(CacheOptions.createHidden().withFlag());
    
    mainBuilder.setTable(table);
    // The filter publisher yields a List of RowMaps, which is the form FirstDiagIndexFunction
    // reads.
    ValueSource2 indexSource = mainBuilder.getFilterPublisher();
    // Instance-to-index conversion: a first row with instance 3 gives index 2, and an empty list
    // gives null.
    FunctionPublisher firstValidIndex = new FunctionPublisher(new FirstDiagIndexFunction(this, indexSource), indexSource);
    
    // Both stay null without a status table; only the statuses != null blocks use them.
    FunctionPublisher loopbackStatus = null;
    Callback rowBuilder = null;
    
    // Flag raised by DiagToggleOperator when a reset is submitted and lowered by
    // LoopbackResetAction. While it is true, the statistics rows decode an all-zero record.
    PublishedValue dataMonitoring = new PublishedValue(CalendarFormatter.toBoolean(false));
    
    ValueSource2 indexEqualsZero;
    if (statuses != null)
    {
      // PATTERN_LOSS value of the statuses row at the current index; DiagStatusFunction reports
      // pattern loss when it is true.
      PublishedTableScalar patternLossFlag = new PublishedTableScalar(statuses, firstValidIndex, MibDefinitions.PATTERN_LOSS);
      
      // Status line for the selected row, registered against the diagnostics table, the statuses
      // table and the index so that it recomputes when any of them changes.
      loopbackStatus = new FunctionPublisher(new DiagStatusFunction(this, firstValidIndex, diagnostics, patternLossFlag), diagnostics, statuses, firstValidIndex);
      
      // Produces the nine label/value statistics rows from the PRBS_RESULTS record at the index.
      // The flag is passed through BooleanFilter.
      DiagRowBuilder synchronizedTable = new DiagRowBuilder(firstValidIndex, diagnostics, new MappedPublisher(dataMonitoring, new BooleanFilter(this)));
      CombinedTable monitoringTable = new CombinedTable(synchronizedTable);
      // Compares the constant zero with a publisher built over the diagnostics table. The result
      // gates the PRBS column and the hierarchy watcher below.
      indexEqualsZero = EqualityFunction.combinePairChecked(IntHolder.ZERO, RowCountPublishers.wrapCi(diagnostics));
      rowBuilder = new Callback(monitoringTable);
      
      // Name column: narrow and rendered plainly. The value column that follows is wider and
      // renders blue and right-aligned through DiagCellRenderer(true).
      rowBuilder.addColumn(new EditableTableCell(LocalizedText.nameTitle.join(new String[0]), DiagRowBuilder.LABEL_KEY, false, new DiagCellRenderer(this, false), true).withWidth(10, true));
      rowBuilder.addColumn(new EditableTableCell(LocalizedText.valueTitle.join(new String[0]), DiagRowBuilder.VALUE_KEY, false, new DiagCellRenderer(this, true), true).withWidth(70, false));
    }
    else
    {
      // Without a status table, the PRBS column is gated by a constant instead of a live
      // comparison.
      indexEqualsZero = ConstantValue.EMPTY;
    }
    // Only these types are offered as choices, so INVALID_LOOPBACK_SET is never selectable.
    // Example: a DAC panel shows four choices, any other panel three.
    DiagnosticType[] diagTypes = this.includesDac ? new DiagnosticType[] { DiagnosticType.OFF, DiagnosticType.LINE_FACING, DiagnosticType.RADIO_FACING, DiagnosticType.TRANSMIT_AIS } : new DiagnosticType[] { DiagnosticType.OFF, DiagnosticType.LINE_FACING, DiagnosticType.RADIO_FACING };
    
    mainBuilder.addColumn(new EditableTableCell(unnamed.Messages.instanceTitle.join(new String[0]), table.instance()), 10);
    mainBuilder.addColumn(new EditableTableCell(LocalizedText.nameTitle.join(new String[0]), table.name(), true, true));
    mainBuilder.addColumn(new ChoiceCellEditor(this.includesDac ? unnamed.Messages.dacLoopbackType.join(new String[0]) : unnamed.Messages.hardwareLoopbackType
      .join(new String[0]), table.diagnosticType(), diagTypes, new IconListCellRenderer()), 10);
    // The duration-changed flag and the radio duration are also registered as sources, so the time
    // column is rebuilt when either of them changes, not only the duration.
    mainBuilder.addSource(table.diagnosticDurationChanged());
    mainBuilder.addSource(table.radioDiagnosticDuration());
    mainBuilder.addColumn(new TimeTable(unnamed.Messages.durationTitle.join(new String[0]), table.diagnosticDuration(), table.diagnosticDurationChanged(), table.radioDiagnosticDuration()), 90);
    // PRBS checkbox column gated by indexEqualsZero. Its sorter is given the message text that
    // allows only one tributary.
    mainBuilder.addColumn(new RenderedColumn2(LocalizedText.prbsTest2Pow15.join(new String[0]), table.prbsEnable(), true, RenderedColumn2.defaultFlags
      .withSorter(RenderedColumn2.defaultSorter, LocalizedText.prbsOnlyOneTributary.join(new String[0]))).withWidth(10, false), 10, indexEqualsZero);
    
    mainBuilder.addColumn(new RenderedColumn(LocalizedText.statusPadded.join(new String[0]), EventRowsPublisher.flagOne, new EnumerationSetRenderer(StatusIcon.ALARM, 5)), 5);
    
    MultiLineHeaderRenderer.install(mainBuilder.getTable());
    
    // DiagDurationFilter rejects the duration cell when the loopback is OFF and the radio duration
    // is zero. TableRowComparator treats rows with equal instances as the same row.
    mainBuilder.addFilter(new DiagDurationFilter(this, table));
    mainBuilder.addPortalFilter(new TableRowComparator(this, table));
    if (statuses != null)
    {
      // PRBS cells pass only when the row's prbsEnableEnabled value is true.
      mainBuilder.addExtraFilter(new PrbsEnableFilter(this, table));
      
      // Table through which DiagToggleOperator writes the PRBS_RESET request for the indexed row.
      ChangeableTable loopbackOperationTable = scope.queryMany(new ObjectDef[] { MibDefinitions.PRBS_RESET });
      
      // When inverted, the operation raises dataMonitoring and submits a true PRBS_RESET for the
      // current index. The reset button is bound to it.
      OperationScalar loopOperation = new OperationScalar(new DiagToggleOperator(this, firstValidIndex, dataMonitoring, loopbackOperationTable));
      final ButtonField loopbackButton = new ButtonField(unnamed.Messages.resetButton.join(new String[0]));
      loopbackButton.bind(loopOperation);
      
      JLabel loopbackLabel = new JLabel();
      loopbackLabel.setIcon(Icons.ERROR.getIcon());
      
      TableView loopbackIndexTable = scope.wrapManager().queryDistinct(new ObjectDef[] { MibDefinitions.PRBS_SELECT });
      // Publishes the 1-based number of the first PRBS_SELECT row that is non-zero, or zero when
      // no row is selected.
      FunctionPublisher selectedPrbsEnableProvider = new FunctionPublisher(new RadioSelectionBinding(loopbackIndexTable), loopbackIndexTable);
      
      JPanel prbsRadio = new JPanel(new FormLayout());
      prbsRadio.setOpaque(false);
      prbsRadio.setBorder(PortalLookAndFeel.createTitledBorder(LocalizedText.prbsTestG821Data.join(new String[0])));
      
      // True when the 1-based PRBS selection and the 0-based index name the same row. Example:
      // selection 3 with index 2 gives true.
      rowBuilder.addExtraPublisher(new FunctionPublisher(new DiagIndexMatchFunction(this, selectedPrbsEnableProvider, firstValidIndex), firstValidIndex, selectedPrbsEnableProvider));
      
      JPanel loopbackStatusPanel = new JPanel(new BorderLayout());
      IconLabelWidget loopbackStatusWidget = new IconLabelWidget();
      // Shows the icon and message pair from DiagStatusFunction; the reset button sits on the
      // opposite side.
      loopbackStatusWidget.bind(loopbackStatus);
      loopbackStatusPanel.add(loopbackStatusWidget.getComponent(), "West");
      loopbackStatusPanel.add(loopbackButton.getComponent(), "East");
      loopbackStatusPanel.setOpaque(false);
      prbsRadio.add(rowBuilder.getComponent(), new GridConstraints(0, 0, (byte) 0).span(0, 1).alignTop().build());
      
      JPanel prbsUi = new JPanel(new FormLayout());
      prbsUi.add(prbsRadio, new GridConstraints(0, 0, (byte) 0).fillHorizontal().alignTop().build());
      prbsUi.add(loopbackStatusPanel, new GridConstraints(0, 1, (byte) 0).insets(5, 10, 0, 5).fillHorizontal().alignTop().build());
      
      JLabel statusIcon = new JLabel(Icons.INFO.getIcon());
      statusIcon.setBorder(BorderFactory.createEmptyBorder(6, 6, 6, 6));
      prbsUi.add(statusIcon, new GridConstraints(0, 2, (byte) 0).insets(6, 6, 0, 5).alignLeft().build());
      prbsUi.add(new SpacerPanel(), new GridConstraints(1, 4, (byte) 0).fillBoth().insets(0, 0, 0, 5).build());
      prbsUi.setOpaque(false);
      
      SelectionIndicatorPanel tableDecorator = new SelectionIndicatorPanel();
      tableDecorator.setLayout(new BorderLayout());
      // Ties the decorator to the main table and its scroll pane, then places the whole PRBS area
      // in its centre.
      tableDecorator.bindTable(mainBuilder.getTable(), mainBuilder.getScrollPane());
      tableDecorator.add(prbsUi, "Center");
      
      new HierarchyWatcher().watchExcluding(indexEqualsZero, this.panel, tableDecorator);
      // Uses this.row before any increment, so the PRBS area takes row 0 and spans two rows.
      this.panel.add(tableDecorator, new GridConstraints(1, this.row, (byte) 0).span(1, 2).insets(5, 0, 0, 0).fillBoth().weights(0.0D, 1.0D).build());
    }
    // ++row puts the main table on row 1; the spacer reuses row 1 and then the counter advances to
    // 2.
    this.panel.add(mainBuilder.getComponent(), new GridConstraints(0, ++this.row, (byte) 0).alignTop().insets(5, 5, 0, 0).build());
    this.panel.add(new SpacerPanel(), new GridConstraints(1, this.row++, (byte) 0).fillRemaining().build());
  }
  
  /**
   * Radio variant: queries PRBS results and pattern-loss tables so the PRBS area is built. It uses
   * PRBS-capable columns and the DAC loopback choices.
   */
  public static DacDiagnosticsPanel createRadioPanel(Scope scope)
  {
    Scope scopeWrapper = scope.withWrapper();
    TableView diagnostics = scopeWrapper.queryAllMany(new ObjectDef[] { MibDefinitions.PRBS_RESULTS });
    TableView statuses = scopeWrapper.queryAllMany(new ObjectDef[] { MibDefinitions.PATTERN_LOSS });
    
    DacDiagnosticsView.TribDiagTable table = buildTable(scopeWrapper, true, EventOidTable.typeB, EventOidTable.typeC);
    
    return new DacDiagnosticsPanel(scopeWrapper, table, diagnostics, statuses, true);
  }
  
  /**
   * Line variant: plain columns and no results or statuses, so only the main table appears. It
   * still offers the DAC loopback choices, and both event-table arguments are typeA.
   */
  public static DacDiagnosticsPanel createLinePanel(Scope scope)
  {
    Scope scopeWrapper = scope.withWrapper();
    DacDiagnosticsView.TribDiagTable table = buildTable(scopeWrapper, false, EventOidTable.typeA, EventOidTable.typeA);
    
    return new DacDiagnosticsPanel(scopeWrapper, table, null, null, true);
  }
  
  /**
   * SMX variant: builds its own composite from polled columns, a typeD event-status table and the
   * SMX status rows. It has no PRBS area and offers three loopback choices.
   */
  public static DacDiagnosticsPanel createSmxPanel(Scope scope)
  {
    Scope scopeWrapper = scope.withWrapper();
    
    Scope innerScope = scopeWrapper.withWrapper();
    DacDiagnosticsColumns columns = DacDiagnosticsTable.createPolledColumns(innerScope);
    DacSmxBTableColumns rawStatuses = DacSmxBTableAdapter.createColumns(innerScope);
    
    MappedTable statuses = new MappedTable(rawStatuses);
    
    Tables.BasicTribTable tribView = (Tables.BasicTribTable)TableProxyHandler.create(Tables.BasicTribTable.class);
    
    // Maps the raw SMX name column onto the tributary view's name column, so that lookups through
    // that name column find the SMX names.
    statuses.addColumnMapping(rawStatuses.name(), tribView.name());
    
    // The event-status table is triggered from the raw SMX status rows rather than from the
    // diagnostic columns.
    ValueSource2 triggerSource = RowCountPublishers.wrapC(rawStatuses);
    ValueSource2 hostUnitSource = SlotProtectionManager.createUnitSource(innerScope);
    new ProviderFactory();
    Table statusTable = EventRowsPublisher.create(triggerSource, ProviderFactory.createProvider(innerScope), hostUnitSource, EventOidTable.typeD, EventOidTable.typeD, EventRowsPublisher.flagOne);
    
    CompositeTable2 compositeTable = new CompositeTable2(columns, statusTable, new CombinedTable(statuses));
    
    DacDiagnosticsView.TribDiagTable table = (DacDiagnosticsView.TribDiagTable)TableProxyHandler.create(compositeTable, DacDiagnosticsView.TribDiagTable.class);
    
    return new DacDiagnosticsPanel(scopeWrapper, table, null, null, false);
  }
  
  /**
   * Joins diagnostic columns, an event-status table and tributary data into one composite and
   * exposes it through the TribDiagTable proxy. includesDac selects PRBS columns over the plain
   * set, and the status table is triggered from the columns.
   */
  private static DacDiagnosticsView.TribDiagTable buildTable(Scope scope, boolean includesDac, EventOidTable traceOnLoopback, EventOidTable connectivityFilter)
  {
    scope = scope.withWrapper();
    
    DacDiagnosticsColumns columns = includesDac ? DacDiagnosticsTable.createPrbsColumns(scope) : DacDiagnosticsTable.createColumns(scope);
    Tables.BasicTribTable tributaryData = TribTableView.loadTable(scope);
    
    ValueSource2 triggerSource = RowCountPublishers.wrapC(columns);
    ValueSource2 hostUnitSource = SlotProtectionManager.createUnitSource(scope);
    new ProviderFactory();
    Table statusTable = EventRowsPublisher.create(triggerSource, ProviderFactory.createProvider(scope), hostUnitSource, traceOnLoopback, connectivityFilter, EventRowsPublisher.flagOne);
    
    CompositeTable2 compositeTable = new CompositeTable2(columns, statusTable, tributaryData);
    
    return (DacDiagnosticsView.TribDiagTable)TableProxyHandler.create(compositeTable, DacDiagnosticsView.TribDiagTable.class);
  }
  
  public JPanel getPanel()
  {
    return this.panel;
  }
}

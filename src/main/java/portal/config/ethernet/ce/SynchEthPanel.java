package portal.config.ethernet.ce;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import portal.publishers.CellEvaluator;
import portal.publishers.Column;
import portal.publishers.ConstantValue;
import portal.publishers.FunctionPublisher;
import portal.publishers.IntEquality;
import portal.publishers.NamedColumn;
import portal.publishers.OverrideTable;
import portal.publishers.RowChangeSet;
import portal.publishers.RowList2;
import portal.publishers.RowMap;
import portal.publishers.Table;
import portal.publishers.TableProxyHandler;
import portal.publishers.ValueSource2;
import portal.publishers.ValueTable;
import portal.ui.widgets.CheckBoxField;
import portal.ui.widgets.ComboBoxField;
import portal.ui.widgets.ComponentProvider;

import unnamed.CacheOptions;
import unnamed.Callback;
import unnamed.ChoiceCellEditor;
import unnamed.CollectionUtils;
import unnamed.ColumnDescriptor;
import unnamed.ContextValidator;
import unnamed.EditableTableCell;
import unnamed.JoinedTable;
import unnamed.LocalizedText;
import unnamed.PanelFactory;
import unnamed.Pair;
import unnamed.Scope;
import unnamed.TableEditorPanel;

import syviza.definition.MibDefinitions;
import syviza.definition.MibObjects;
import syviza.definition.NetSyncSourceSsmTransmit;
import syviza.definition.SsmOptionType;
import syviza.definition.SyncSourceKind;
import syviza.definition.Tables;

/**
 * The synchronous Ethernet settings of one terminal side: the SSM option, the secondary buddy,
 * and the sync sources with the source each takes, whether it sends SSM and the quality level
 * forced on it.
 */
public final class SynchEthPanel implements ComponentProvider {
  /** The sink a status row belongs to. */
  public static final Column defaultSink = Table.instanceColumn;

  /** Whether a source row takes a source, and so can carry SSM. */
  public static final Column hiddenSink = new NamedColumn("SSM_SINK", false);

  /** The sync source rows: the SSM settings of each source with the source it takes. */
  interface NetSyncConfigAndSource extends Tables.NetSyncConfig, Tables.NetSyncSource {
  }

  private final JPanel panel = PanelFactory.createBorderPanel();
  private final Callback table = new Callback(CacheOptions.createDefault());
  private final ComboBoxField optionField;
  private final CheckBoxField buddyField = new CheckBoxField(LocalizedText.secondaryBuddy.format(new String[0]), (String) null);

  /**
   * @param scope the side whose settings are shown
   * @param device the terminal the side belongs to
   * @param primary whether the side is the primary one
   */
  public SynchEthPanel(Scope scope, Scope device, boolean primary) {
    NetSyncConfigAndSource columns = (NetSyncConfigAndSource) TableProxyHandler.createProxy(NetSyncConfigAndSource.class);
    OverrideTable rows = new OverrideTable(JoinedTable.outerJoin(scope.findColumns(Tables.NetSyncConfig.class),
        scope.findColumns(Tables.NetSyncSource.class)));
    rows.putOverride(hiddenSink, new SinkFlag(columns));

    ValueSource2 option = scope.queryWithRule(MibObjects.syncSsmOption, SsmOptionType.descriptor);
    ValueSource2 buddy = IntEquality.of(scope.queryFirst(MibObjects.syncSecondaryBuddy));
    // The sources that may still be chosen, by the priority groups the buddy setting makes.
    ValueSource2 chosen = new RowList2(rows, columns.source());
    ValueSource2 kinds = ConstantValue.of(new SyncSourceKind[] {SyncSourceKind.PRIMARY, SyncSourceKind.SECONDARY,
        SyncSourceKind.TERTIARY, SyncSourceKind.QUATERNARY, SyncSourceKind.QUINARY, SyncSourceKind.SENARY});
    FunctionPublisher sources = new FunctionPublisher(new PriorityEvaluator(this, buddy, chosen, kinds), buddy, chosen, kinds);
    // The quality levels the SSM option offers.
    FunctionPublisher levels = new FunctionPublisher(new ProfileFilter(this, option), option);

    this.table.add(new TableEditorPanel(Table.instanceColumn));
    this.table.add(ChoiceCellEditor.create(LocalizedText.sourceLabel.format(new String[0]), columns.source(), sources));
    this.table.add(new ChoiceCellEditor(LocalizedText.ssm.format(new String[0]), columns.sourceSsmEnable(), NetSyncSourceSsmTransmit.TYPE));
    this.table.add(ChoiceCellEditor.create(LocalizedText.forcedQl.format(new String[0]), columns.sourceSsmForcedQl(), levels));
    this.table.setEditFilter(new SourceSsmFilter(this, columns));
    this.table.setModel(rows);

    this.optionField = new ComboBoxField(LocalizedText.ssmOption.format(new String[0]), ConstantValue.of(SsmOptionType.descriptor.values()), option);
    this.buddyField.bind(buddy);

    JPanel options = PanelFactory.createFlowPanel(new JComponent[] {this.optionField.getLabelComponent(), this.optionField.getPanel(),
        this.buddyField.getComponent()});
    this.panel.add(options, BorderLayout.NORTH);
    this.panel.add(this.table.getComponent(), BorderLayout.CENTER);
  }

  public JComponent getComponent() {
    return this.panel;
  }

  /** The status panel's row of the sync status of the terminal's sinks; it is not edited. */
  public static ColumnDescriptor statusBinding(Scope device) {
    return new EditableTableCell(LocalizedText.statusColon.format(new String[0]), MibDefinitions.syncStatus, false);
  }

  /**
   * Joins the primary and the secondary row of a source into one row that lists both, with a
   * change to show when an editable value differs between them. Either row may be missing.
   */
  public static Pair makeRange(Column column, ValueTable primary, ValueTable secondary) {
    ValueTable source = primary != null ? primary : secondary;
    RowChangeSet changes = RowChangeSet.GOOD;
    if (primary != null && secondary != null) {
      Column[] columns = source.getColumns();
      for (int i = 0; i < columns.length; i++) {
        if (columns[i].isEditable() && !ContextValidator.equalsNullSafe(primary.getValue(columns[i]), secondary.getValue(columns[i]))) {
          changes = changes.add(new RowChangeSet(primary, secondary, ConstantValue.FALSE));
          break;
        }
      }
    }
    List rows = new ArrayList();
    rows.add(new RowMap(source).set(column, Arrays.asList(CollectionUtils.removeNulls(new ValueTable[] {primary, secondary}))));
    return new Pair(rows, changes);
  }

  /** Whether the row takes a source; it cannot be set. */
  static final class SinkFlag implements CellEvaluator {
    private final NetSyncConfigAndSource columns;

    SinkFlag(NetSyncConfigAndSource columns) {
      this.columns = columns;
    }

    public final Object evaluate(ValueTable row) {
      return Boolean.valueOf(row.getValue(this.columns.source()) instanceof SyncSourceKind);
    }

    public final boolean assign(ValueTable row, Object value) {
      return false;
    }
  }
}

/*
 * Translates between the device's event-action table, which holds one row per destination and
 * context, and the alarm-action rows edited in the portal, which are keyed by address, context and
 * output. Reading (rowsFor) merges the event-action rows that share a key, derives the threshold
 * and selection columns, and interleaves the result by index with the rows held in the sorted row
 * map. Writing (rowsWith) expands each unique row into one event-action row per context,
 * overwriting in place, appending past the end and trimming leftovers. Duplicate rows go to the
 * row map instead. The constructor is private, so instances come from createTable.
 */
package portal.alarms.alarmactions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

import portal.publishers.CombinedTable;
import portal.publishers.PublishedRowNode;
import portal.publishers.RowMap;
import portal.publishers.RowStore;
import portal.publishers.SortedTableListener;
import portal.publishers.TableBuilder;
import portal.publishers.TableColumnsProvider;
import portal.publishers.TableProxyHandler;
import portal.publishers.TableSource;
import portal.publishers.ValueMap;
import portal.publishers.ValueSource2;
import portal.publishers.Observable;

import unnamed.ByteArrayKey;
import unnamed.CalendarFormatter;
import unnamed.Factories;
import unnamed.IntHolder;
import unnamed.ItemType;
import unnamed.ContextNumber;
import unnamed.CollectionUtils;
import unnamed.Messages;
import unnamed.RowKey;
import unnamed.Scope;
import unnamed.Sentinel;
import unnamed.ValueHolder3;

import wmt.common.framework.ContextId;
import wmt.common.framework.ItemStatus;
import wmt.common.framework.ModuleType;
import wmt.common.framework.StatusCode;
import wmt.common.framework.TypedName;

import syviza.definition.Tables;
import syviza.definition.Tables.EventActions;
import syviza.definition.MibDefinitions;

public final class AlarmActionsTable implements TableSource {
  /**
   * Event-action rows as seen through the defaults-filled, sorted table; they are read and written
   * row by row.
   */
  private final AllEventActionsTable eventActions;
  /**
   * Root-scope event-action columns, used only for the row count and as an operand.
   */
  private final Tables.EventActions actions;
  private final Factories sources;
  /**
   * Its value is read as a sorted map from index to stored rows, which are placed among the table
   * rows; rowsWith passes duplicate rows to it.
   */
  private final ValueSource2 rowMap;

  /**
   * The unit that AlarmActionDefaults reports for rows that leave it unset.
   */
  final static ItemType defaultAddress = ItemType.parse("0.0.0.0");
  /**
   * Read by AlarmActionTableFactory when it wraps the event-action columns.
   */
  final static RowStore defaultsProvider = new AlarmActionDefaults();

  private final static Sentinel sentinel = new Sentinel();

  private AlarmActionsTable(final AllEventActionsTable eventActionsTable, final Tables.EventActions actions, final Factories sources, final ValueSource2 rowMap) {
    super();
    new JComboBox(new Object[] { StatusCode.softwareActive, StatusCode.softwareWarning, StatusCode.softwareFailed,
        StatusCode.hardwareActive, StatusCode.hardwareWarning, StatusCode.hardwareFailed, StatusCode.hardwareUnknown });
    new ArrayList();
    new JLabel();
    new JPanel();
    this.eventActions = eventActionsTable;
    this.actions = actions;
    this.sources = sources;
    this.rowMap = rowMap;
  }

  /**
   * The directly created AllEventActionsTable proxy serves only to name its contextChooser column
   * for sorting; the sorted table built with it becomes the table this object reads and writes.
   * The row map comes from invoking the scope with the static sentinel and a new TreeMap.
   */
  public static AlarmActionColumns createTable(final Scope scope) {
    final Class resultClass = AlarmActionColumns.class;
    final Class allTableClass = AllEventActionsTable.class;
    final AllEventActionsTable eventActions = (AllEventActionsTable) TableProxyHandler.create(allTableClass);
    final TableColumnsProvider columnsProvider = new AlarmActionTableFactory();
    final PublishedRowNode contextChooser = eventActions.contextChooser();
    final Class eventActionsType = Tables.EventActions.class;
    final AllEventActionsTable allEventActionsTable = (AllEventActionsTable) SortedTableListener.buildTable(scope, columnsProvider, contextChooser, eventActionsType, allTableClass);
    final Scope rootScope = scope.rootScope();
    final Class eventActionsTableClass = Tables.EventActions.class;
    final Tables.EventActions actions = (Tables.EventActions) rootScope.findColumns(eventActionsTableClass);
    final AlarmActionsTable ownedTable = new AlarmActionsTable(allEventActionsTable, actions, Factories.create(scope), scope.invoke(sentinel, new TreeMap()));
    return (AlarmActionColumns) CombinedTable.create(resultClass, ownedTable);
  }

  /**
   * Lists the four inputs that the result depends on: event-action rows, contexts, stored rows and
   * root-scope actions.
   */
  public final Observable[] getOperands() {
    return new Observable[] { this.eventActions, this.sources, this.rowMap, this.actions };
  }

  /**
   * Keys are kept in first-seen order in rowKeys while their merged values live in rowValues, so a
   * key that appears in several event-action rows, one per context, yields a single alarm-action
   * row.
   */
  private List collectRows(final AlarmActionColumns columns) {
    final List rowKeys = new ArrayList();
    final Map rowValues = new TreeMap();
    for (int row = 0; row < this.eventActions.getRowCount(); row++) {
      try {
        final ItemType ip = (ItemType) this.eventActions.getValue(row, MibDefinitions.eventActionUnit);
        final ContextId contextId = ContextId.fromString((String) this.eventActions.contextName().getValue(row));
        final ContextNumber contextNumber = ContextNumber.fromContextId(contextId);
        final ByteArrayKey identity = (ByteArrayKey) this.eventActions.identity().getValue(row);
        final Tables.EventActions table = this.eventActions;
        final byte[] bytes = identity.getBytes();
        int output;
        // The identity length picks how the output is decoded. A single byte is read directly and
        // also sets the table message naming the one-based row; eight bytes use the last byte; any
        // other length gives output -1.
        switch (bytes.length) {
        case 1:
          final String context = new StringBuffer().append("alarm.action.at.row").append(row + 1).append(Messages.rowSuffix.join(new String[0])).toString();
          assert context != null;
          if (table != null) table.setMessage(context);
          output = decodeRowIndex(bytes, 0);
          break;
        case 8:
          output = decodeRowIndex(bytes, 7);
          break;
        default:
          output = -1;
          break;
        }
        final RowKey key = new RowKey(ip, contextNumber, output, 0);
        if (!rowKeys.contains(key)) rowKeys.add(key);
        // Returns the map already held for this key, or stores and returns the new one, so later
        // rows with the same key add to it.
        final ValueMap values = (ValueMap) CollectionUtils.putIfAbsent(rowValues, key, new ValueMap());
        values.put(columns.destIpAddress(), key.getAddress());
        values.put(columns.destOutput(), new IntHolder(key.getOutput()));
        values.put(columns.context(), key.getContext());
        final int thresholdLevel = ((IntHolder) this.eventActions.severityThreshold().getValue(row)).intValue();
        // Only the terminal context's row sets the threshold. A non-zero level turns it on, and
        // level plus logic select the status, falling back to hardwareSuspended when no status
        // matches. Other rows switch the threshold off only while no value is present, so they
        // never override a terminal row read earlier.
        if (ContextId.terminal.equals(this.eventActions.contextChooser().getValue(row))) {
          values.put(columns.useSeverityThreshold(), CalendarFormatter.toBoolean(thresholdLevel != 0));
          final StatusCode statusCode = StatusCode.find(thresholdLevel, ((IntHolder) this.eventActions.severityThresholdLogic().getValue(row)).intValue());
          if (statusCode != null) values.put(columns.severityThreshold(), statusCode);
          else values.put(columns.severityThreshold(), StatusCode.hardwareSuspended);
        } else if (values.get(columns.useSeverityThreshold()) == null) {
          values.put(columns.useSeverityThreshold(), CalendarFormatter.toBoolean(false));
          values.put(columns.severityThreshold(), StatusCode.hardwareSuspended);
        }
        // selectedAlarms maps each context to its decoded definition numbers. The count is
        // recomputed after each row, so it covers all contexts merged so far.
        final Map selectedAlarms = (Map) values.getOrDefault(columns.selectedAlarms(), new HashMap());
        selectedAlarms.put(this.eventActions.contextChooser().getValue(row), AlarmSelectionOperand.decodeRows((ByteArrayKey) this.eventActions.definition().getValue(row)));
        values.put(columns.selectedAlarms(), selectedAlarms);
        values.put(columns.numAlarmsAsTriggers(), countSelected((Map) values.get(columns.selectedAlarms())));
      } catch (final Exception e) {
        e.printStackTrace();
      }
    }
    int insertionIndex = 0;
    final List rows = new ArrayList();
    final Set knownKeys = new HashSet();
    // Keys of the stored rows, used below to mark table rows that duplicate one of them.
    for (final Iterator indexedRows = ((SortedMap) this.rowMap.getValue()).values().iterator(); indexedRows.hasNext();) {
      final RowMap row = (RowMap) indexedRows.next();
      knownKeys.add(new RowKey((ItemType) row.get(columns.destIpAddress()), (ContextNumber) row.get(columns.context()), ((Number) row.get(columns.destOutput())).intValue()));
    }
    // Example: stored rows at indices 0 and 2 with table rows A and B give 0, A at 1, 2, B at 3;
    // the tail loop then appends any stored rows from index 4 on.
    for (final Iterator iterator2 = rowKeys.iterator(); iterator2.hasNext();) {
      final RowKey key2 = (RowKey) iterator2.next();
      final ValueMap values2 = (ValueMap) rowValues.get(key2);
      // Stored rows keep their own index positions; table rows fill the gaps.
      for (RowMap indexedRow = (RowMap) ((SortedMap) this.rowMap.getValue()).get(ValueHolder3.intHolder(insertionIndex)); indexedRow != null; indexedRow = (RowMap) ((SortedMap) this.rowMap.getValue()).get(ValueHolder3.intHolder(insertionIndex))) {
        rows.add(indexedRow);
        insertionIndex++;
      }
      values2.put(columns.index(), ValueHolder3.intHolder(insertionIndex));
      final RowMap newRow = new RowMap(values2);
      final boolean duplicate = knownKeys.contains(key2);
      // A table row whose key also appears among the stored rows gets the unknownState status;
      // other rows get an empty status.
      final ItemStatus status = duplicate ? new ItemStatus(new TypedName(ModuleType.UNKNOWN, Messages.unknownState.join(new String[0]))) : new ItemStatus();
      final RowMap finalRow = newRow.set(columns.isValid(), status);
      rows.add(finalRow);
      insertionIndex++;
    }
    // Stored rows at or past the last index used are appended in index order.
    for (final Iterator iterator3 = ((SortedMap) this.rowMap.getValue()).tailMap(ValueHolder3.intHolder(insertionIndex)).values().iterator(); iterator3.hasNext();) {
      final RowMap nextRow = (RowMap) iterator3.next();
      rows.add(nextRow);
    }
    return rows;
  }

  /**
   * Terminal entries are skipped, so {idu: [3, 5], terminal: [1]} counts 2.
   */
  private static IntHolder countSelected(final Map selections) {
    int count = 0;
    for (final Iterator iterator = selections.keySet().iterator(); iterator.hasNext();) {
      final ContextId context = (ContextId) iterator.next();
      if (context != ContextId.terminal) count += ((List) selections.get(context)).size();
    }
    return new IntHolder(count);
  }

  /**
   * Writes one event-action row per context for this alarm-action row, starting at index. Existing
   * rows are overwritten in place and rows past the end are appended. Returns the index after the
   * last row written, which the caller passes in for the next row.
   */
  private int writeRows(final AlarmActionColumns columns, int index, final List contexts, final RowMap row) {
    for (final Iterator iterator = contexts.iterator(); iterator.hasNext();) {
      final ContextId context = (ContextId) iterator.next();
      final ValueMap values = new ValueMap();
      values.put(this.eventActions.contextChooser(), context);
      values.put(this.eventActions.unit(), row.get(columns.destIpAddress()));
      // The output goes into the eight-byte identity, which collectRows decodes from its last
      // byte.
      values.put(this.eventActions.identity(), new ByteArrayKey(encodeRowIndex(((Number) row.get(columns.destOutput())).intValue())));
      final ContextId framework = ((ContextNumber) row.get(columns.context())).getContextId();
      values.put(this.eventActions.contextName(), framework.getContextName());
      // When a threshold is in use, only the terminal context carries the level and logic and the
      // definitions are fixed. Without a threshold, the levels are zero and each context stores
      // its own selected alarms.
      if (((Boolean) row.get(columns.useSeverityThreshold())).booleanValue()) {
        final StatusCode threshold = (StatusCode) row.get(columns.severityThreshold());
        // The first else pairs with the level test and the second with the terminal test: a
        // terminal level of 0 is written as softwareActive, while non-terminal contexts get zero.
        if (context.equals(ContextId.terminal)) if (threshold.getLevelCode() == 0) {
          values.put(this.eventActions.severityThreshold(), new IntHolder(StatusCode.softwareActive.getLevelCode()));
          values.put(this.eventActions.severityThresholdLogic(), new IntHolder(StatusCode.softwareActive.getKindCode()));
        } else {
          values.put(this.eventActions.severityThreshold(), new IntHolder(threshold.getLevelCode()));
          values.put(this.eventActions.severityThresholdLogic(), new IntHolder(threshold.getKindCode()));
        }
        else {
          values.put(this.eventActions.severityThreshold(), IntHolder.ZERO);
          values.put(this.eventActions.severityThresholdLogic(), IntHolder.ZERO);
        }
        // The terminal context gets a one-byte definition holding Byte.MIN_VALUE; other contexts
        // get an empty selection.
        if (context.equals(ContextId.terminal)) values.put(this.eventActions.definition(), new ByteArrayKey(new byte[] { Byte.MIN_VALUE }));
        else values.put(this.eventActions.definition(), AlarmSelectionOperand.encodeRows(new ArrayList()));
      } else {
        values.put(this.eventActions.severityThreshold(), IntHolder.ZERO);
        values.put(this.eventActions.severityThresholdLogic(), IntHolder.ZERO);
        // A context missing from selectedAlarms yields null, which encodeRows treats as an empty
        // list.
        final List alarms = (List) ((Map) row.get(columns.selectedAlarms())).get(context);
        final ByteArrayKey key = AlarmSelectionOperand.encodeRows(alarms);
        values.put(this.eventActions.definition(), key);
      }
      if (index < this.eventActions.getRowCount()) new RowMap(values).setRow(this.eventActions, index);
      else this.eventActions.addRow(new RowMap(values));
      index++;
    }
    return index;
  }

  /**
   * Counts the root-scope event-action rows, not the alarm-action rows.
   */
  public final Integer getCount() {
    return ValueHolder3.boxInt(this.actions.getRowCount());
  }

  // Output numbers 0 to 4 are valid; anything else yields -1.
  private static int decodeRowIndex(final byte[] value, final int offset) {
    int index;
    // The byte is read unsigned, so 0xFF gives 255, which is outside 1 to 4 and yields -1.
    if ((index = value[offset] & 0xFF) == 0) return 0;
    if (index >= 1 && index <= 4) return index;
    return -1;
  }

  // The output number goes into the last of eight bytes.
  static byte[] encodeRowIndex(final int index) {
    // The cast keeps the low eight bits; encoding 3 and then decoding at offset 7 gives 3 back.
    return new byte[] { 0, 0, 0, 0, 0, 0, 0, (byte) index };
  }

  /**
   * Each alarm-action row fans out to every context from sources plus idu and terminal, so two
   * unique rows with one source context write six event-action rows. A row whose key repeats an
   * earlier row is not written; it is flagged with unknownState and kept in errors under its
   * position in the input list. Event-action rows past the last one written are removed from the
   * end, and errors is passed to rowMap.matches. Returns null in every case.
   */
  public final List rowsWith(final List rows, final Object owner) {
    final AlarmActionColumns columns = (AlarmActionColumns) owner;
    int index = 0;
    int ignored = 0;
    final Set knownKeys = new HashSet();
    final SortedMap errors = new TreeMap();
    final List contexts;
    (contexts = this.sources.getContexts()).add(ContextId.idu);
    contexts.add(ContextId.terminal);
    for (final Iterator iterator = rows.iterator(); iterator.hasNext();) {
      final RowMap row = (RowMap) iterator.next();
      final RowKey key = new RowKey((ItemType) row.get(columns.destIpAddress()), (ContextNumber) row.get(columns.context()), ((Number) row.get(columns.destOutput())).intValue());
      if (knownKeys.contains(key)) errors.put(ValueHolder3.intHolder(ignored), row.set(columns.isValid(), new ItemStatus(new TypedName(ModuleType.UNKNOWN, Messages.unknownState.join(new String[0])))));
      else index = this.writeRows(columns, index, contexts, row);
      knownKeys.add(key);
      // Counts every input row, not only the duplicates, so errors is keyed by input position.
      ignored++;
    }
    while (index < this.eventActions.getRowCount()) this.eventActions.removeRow(this.eventActions.getRowCount() - 1);
    this.rowMap.matches(errors);
    return null;
  }

  public final List rowsFor(final Object owner) {
    return this.collectRows((AlarmActionColumns) owner);
  }
}

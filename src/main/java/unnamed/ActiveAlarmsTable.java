/*
 * Publishes the alarms that are raised and enabled for a scope's root node as a read-only table
 * with one visible column. The constructor ties a BindingSupport to four inputs: the alarm-state
 * bytes, the current object query, the selection filter and the alarm map. rebuildRows reads all
 * four, builds a status for each matching alarm definition and publishes the raised ones as a
 * list. getValue and getRowCount cast that published value to a List, and the remaining Table
 * methods delegate to the same binding. maxSeverity and zip are standalone helpers over value
 * trees and value sources.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import portal.publishers.Column;
import portal.publishers.ErrorList;
import portal.publishers.FunctionPublisher;
import portal.publishers.NamedColumn;
import portal.publishers.Table;
import portal.publishers.ValueSource2;
import portal.ui.widgets.ValueTree;
import wmt.common.framework.AlarmDefinition;
import wmt.common.framework.Severity;
import syviza.definition.MibDefinitions;

public final class ActiveAlarmsTable implements ActiveAlarmsSource, Table {
    portal.publishers.BindingSupport rows = new portal.publishers.BindingSupport();
    final ValueSource2 alarmStates;
    final FilterableSource selection;
    final ObjectBinding query;
    public static final Column alarmColumn = new NamedColumn(false);
    final ValueSource2 alarmMap;

    /**
     * The byte argument is not used; the table is always built for the scope's resolved root.
     */
    public ActiveAlarmsTable(Scope scope, byte b) {
        this(scope.resolveRoot());
    }

    private ActiveAlarmsTable(Scope scope) {
        this(scope.query(MibDefinitions.alarmStates), new FilterableSource(scope), new ObjectBinding(scope), NamedAlarm.create(scope), scope.getContext());
    }

    private ActiveAlarmsTable(ValueSource2 alarmStates2, FilterableSource selection2, ObjectBinding query2, ValueSource2 alarmMap2, HierarchyNode root) {
        this.query = query2;
        this.selection = selection2;
        this.alarmStates = alarmStates2;
        this.alarmMap = alarmMap2;
        // All four sources are bound to one refresh action, so a change in any of them reaches it;
        // the fields must be assigned first because they are read here.
        this.rows.bindWith(new KeyedRefreshAction(this, root), this.alarmStates, this.query, this.selection, this.alarmMap);
    }

    public static ValueSource2 getKey(Scope scope) {
        return scope.query(MibDefinitions.alarmStates);
    }

    /**
     * The instance column is 1-based, so row 0 gives DottedValue(1); any other column, including
     * alarmColumn, returns the whole list entry at index i.
     */
    public final Object getValue(int i, Column col) {
        if (instanceColumn.equals(col)) {
            return new DottedValue(i + 1);
        }
        return ((List) this.rows.getValue()).get(i);
    }

    public final boolean setValue(int i, Column col, Object value) {
        // Cells are never writable, so writes are always refused.
        return false;
    }

    public final Column[] getColumns() {
        return new Column[]{alarmColumn};
    }

    public final int getRowCount() {
        return ((List) this.rows.getValue()).size();
    }

    public final boolean isEditable() {
        return this.rows.isEditable();
    }

    public final boolean isVisible() {
        return false;
    }

    public final ErrorList getState() {
        return this.rows.getState();
    }

    public final void attach(Refreshable3 o) {
        this.rows.attach(o);
    }

    public final void detach(Refreshable3 o) {
        this.rows.detach(o);
    }

    public final boolean isActive() {
        return this.rows.isActive();
    }

    public final Object[] getChildren() {
        return this.rows.getChildren();
    }

    public final String getDescription() {
        return "Active Alarms Table";
    }

    /**
     * Walks the tree depth first and raises s to the highest severity, by Severity's compareTo, of
     * any node whose alarm matches criteria and is raised. Example: start low, node medium and
     * raised, child high but not raised, result medium.
     */
    public static Severity maxSeverity(ValueTree node, ObjectFilter criteria, Severity s) {
        AlarmView alarm = ((AlarmStateEntry) node.getValue()).getAlarmInstance().getView();
        if (criteria.applies(alarm) && ((AlarmStateEntry) node.getValue()).isRaised() && s.compareTo(alarm.getSeverity()) < 0) {
            s = alarm.getSeverity();
        }
        for (ValueTree childNode : (List<ValueTree>) node.getChildren()) {
            s = maxSeverity(childNode, criteria, s);
        }
        return s;
    }

    public static ValueSource2 zip(ValueSource2 a, ValueSource2 b) {
        return new FunctionPublisher(new PairCombiner3(a, b), a, b);
    }

    // Rebuilds the raised alarm rows from the current alarm state bytes.
    static void rebuildRows(ActiveAlarmsTable table, HierarchyNode root) {
        // If any bound source is not ready, the rows are invalidated instead of being rebuilt from
        // partial input.
        if (!table.rows.sourcesReady()) {
            table.rows.invalidate();
            return;
        }
        // Copies the definitions for the currently queried objects, filtered by the selection's
        // filter for the root's kind.
        List alarms = new ArrayList(ObjectDefinitionRegistry.getInstance().getCollectionFor(table.query.currentObjects(), table.selection.filterFor(root.getKind())));
        byte[] states = ((ByteArrayKey) table.alarmStates.getValue()).getBytes();
        List result = new ArrayList();
        for (AlarmDefinition alarm : (List<AlarmDefinition>) alarms) {
            AlarmStatus status = AlarmStatus.create(alarm, (Map) table.alarmMap.getValue());
            int index;
            // Each definition's index selects its byte; the & 0xff reads it unsigned, so a byte of
            // -1 gives state 255.
            if ((index = alarm.getIndex()) < states.length) {
                status.setState(states[index] & 0xff);
                if (status.isRaised() && alarm.isEnabled()) {
                    result.add(status.toEntry());
                }
                continue;
            }
            // An out-of-range definition is logged and skipped. Example: index 40 with 32 state
            // bytes prints 40 and max 31.
            System.err.println(new StringBuffer().append(Messages.alarmIndexOutOfRange.format(new String[0])).append(" ").append(index).append(" max")
                    .append(states.length - 1).toString());
        }
        // When the selection applies to the root kind and nothing is raised, the rows are
        // invalidated rather than published as an empty list.
        if (table.selection.appliesTo(root.getKind()) && result.isEmpty()) {
            table.rows.invalidate();
            return;
        }
        table.rows.publish(result);
    }
}

package portal.publishers;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import unnamed.EnumBase;
import unnamed.EnumTable;
import unnamed.Refreshable3;
import unnamed.TreeNode;
import wmt.common.framework.ServiceAction;
import wmt.common.framework.FlagState;
import wmt.common.framework.ValueType;
import syviza.definition.ObjectDef;

/**
 * Table that answers selected columns from per-column evaluators and passes every other column and
 * all row, state and visibility queries to the wrapped table.
 */
public class OverrideTable implements TreeNode, Table {
    final Table delegate;
    final PublishedValue bridge;
    private final Map overrides = new HashMap();

    private final boolean tracking;
    private final Set hiddenColumns = new HashSet();

    public final void putConverted(final Column column, Converter converter) {
        putOverride(column, new ColumnAccessor2(column, converter));
    }

    public final void putConvertedBack(Column column, Converter converter) {
        putOverride(column, new ColumnAccessor2(column, converter));
    }

    public final void putNumeric(Column column, Column target, EnumTable enumTable) {
        assert !column.equals(target);
        putConvertedFrom(column, target, new NumberConverter(enumTable));
    }

    /**
     * When tracking is true, source columns registered through putConvertedFrom are hidden from
     * getColumns.
     */
    public OverrideTable(Table delegate0, boolean tracking) {
        delegate = delegate0;
        this.tracking = tracking;
        bridge = new PublishedValue(delegate, new RowsRefreshTrigger(this, delegate));
    }

    public OverrideTable(Table table) {
        this(table, false);
    }

    /**
     * Only valid when the wrapped table is a TableView; any other delegate throws
     * IllegalArgumentException.
     */
    public final void putCorrectable(Column visibleColumn, Column sourceColumn, EnumTable table, EnumBase base) {
        assert !visibleColumn.equals(sourceColumn);

        if(!(delegate instanceof TableView))
            throw new IllegalArgumentException(" must be a correctable table");

        putOverride(visibleColumn, new CellConverter((TableView) delegate, sourceColumn, table, base));
    }

    public final void putConvertedFrom(Column visibleColumn, Column sourceColumn, Converter converter) {
        assert !visibleColumn.equals(sourceColumn);

        // Hiding the source column keeps only the converted column listed when tracking is on.
        if(tracking) hiddenColumns.add(sourceColumn);
        putOverride(visibleColumn, new ColumnAccessor2(sourceColumn, converter));
    }

    /**
     * A second call for the same column replaces the earlier evaluator.
     */
    public final void putOverride(Column column, CellEvaluator evaluator) {
        overrides.put(column, evaluator);
    }

    /**
     * Shows the source column through a mapping in the visible column: an enum table maps numbers,
     * a converter maps both ways, any other transformer only reads. The visible and the source
     * column may be the same, as the cycle guard then reads the source from the delegate.
     */
    public final void mapColumn(Column visibleColumn, Column sourceColumn, Object mapping) {
        if(mapping instanceof EnumTable && !visibleColumn.equals(sourceColumn))
            putNumeric(visibleColumn, sourceColumn, (EnumTable)mapping);
        else if(mapping instanceof EnumTable)
            putOverride(visibleColumn, new ColumnAccessor2(sourceColumn, new NumberConverter((EnumTable)mapping)));
        else
            putOverride(visibleColumn, new ColumnAccessor2(sourceColumn, (Transformer2)mapping));
    }

    public final void put(Column visibleColumn, Column sourceColumn, Object mapping) {
        mapColumn(visibleColumn, sourceColumn, mapping);
    }

    public final void putConverted(Column visibleColumn, Column sourceColumn, Object mapping) {
        mapColumn(visibleColumn, sourceColumn, mapping);
    }

    public final void override(Column visibleColumn, Column sourceColumn, Object mapping) {
        mapColumn(visibleColumn, sourceColumn, mapping);
    }

    public final void bind(Column visibleColumn, Column sourceColumn, Object mapping) {
        mapColumn(visibleColumn, sourceColumn, mapping);
    }

    public final void bindColumn(Column visibleColumn, Column sourceColumn, Object mapping) {
        mapColumn(visibleColumn, sourceColumn, mapping);
    }

    public final void addColumn(Column visibleColumn, Column sourceColumn, Object mapping) {
        mapColumn(visibleColumn, sourceColumn, mapping);
    }

    public final void mapObject(Column visibleColumn, Column sourceColumn, Object mapping) {
        mapColumn(visibleColumn, sourceColumn, mapping);
    }

    public final void putOverrideWith(Column visibleColumn, Column sourceColumn, Object mapping) {
        mapColumn(visibleColumn, sourceColumn, mapping);
    }

    /** Shows a column through a scaler in its own place. */
    public final void putScaler(Column column, Object scaler) {
        mapColumn(column, column, scaler);
    }

    public final void addOverride(Column column, CellEvaluator evaluator) {
        putOverride(column, evaluator);
    }

    /** Shows the source column through a mapping in the visible column, as mapColumn. */
    public final void putOverride(Column visibleColumn, Column sourceColumn, Object mapping) {
        mapColumn(visibleColumn, sourceColumn, mapping);
    }

    public final void setHandler(Column column, CellEvaluator evaluator) {
        putOverride(column, evaluator);
    }

    public final void overrideWith(Column column, CellEvaluator evaluator) {
        putOverride(column, evaluator);
    }

    /** Shows the source column through a mapping in the visible column, as mapColumn. */
    public final void putDerived(Column visibleColumn, Column sourceColumn, Object mapping) {
        mapColumn(visibleColumn, sourceColumn, mapping);
    }

    /** Codes of the source column not in the enum table show, and are reset to, the default. */
    public final void putWithDefault(Column visibleColumn, Column sourceColumn, EnumTable table, EnumBase fallback) {
        putCorrectable(visibleColumn, sourceColumn, table, fallback);
    }

    /** Shows the source column decoded through the value type in the given column. */
    public final void setOverride(Column column, ObjectDef source, ValueType type) {
        mapColumn(column, source, type);
    }

    /**
     * Shows the support status held in the source column as a FlagState in the given column: 1 is
     * limited, 2 not supported; any other code, or none, shows the given state.
     */
    public final void setOverride(NamedColumn column, ObjectDef source, FlagState fallback) {
        putOverride(column, new SupportStatus(source, fallback));
    }

    /**
     * Shows in the given column, for each row whose source cell holds a value, the row itself as a
     * record; rows without a value show none. The kind names the events the rows are routed for;
     * its callers name only DEFAULT, so it changes nothing here.
     */
    public final void putOverrideFor(Column column, ObjectDef source, ServiceAction kind) {
        putOverride(column, new RowRecord(source));
    }

    public final boolean hasOverrides() {
        return !overrides.isEmpty();
    }

    /** The number of rows, as getRowCount(). */
    public final int getSize() {
        return getRowCount();
    }

    public final boolean setField(int seq, Column column, Object value) {
        return setValue(seq, column, value);
    }

    static Object readOverride(OverrideTable table, int seq, Column column, Set visited) {
        return table.getValueTracked(seq, column, visited);
    }

    static boolean writeOverride(OverrideTable table, int seq, Column column, Object value, Set visited) {
        return table.setValueTracked(seq, column, value, visited);
    }

    public final Object getValue(final int seq, final Column column) {
        return getValueTracked(seq, column, new HashSet());
    }

    /**
     * The visited set stops an evaluator that reads its own column from recursing; on re-entry the
     * column falls through to the delegate.
     */
    private Object getValueTracked(final int seq, final Column column, Set visited) {
        if(overrides.containsKey(column) && !visited.contains(column)) {
            // Copied so sibling lookups on the same row do not see each other's visited columns.
            visited = new HashSet(visited);
            visited.add(column);

            CellEvaluator evaluator = (CellEvaluator)overrides.get(column);
            try {
                return evaluator.evaluate(new OverrideRow(this, seq, visited));
            } catch(Exception e) {
                e.printStackTrace();

                return null;
            }
        }

        return delegate.getValue(seq, column);
    }

    public final boolean setValue(int seq, Column column, Object object) {
        return setValueTracked(seq, column, object, new HashSet());
    }

    /**
     * Same cycle guard as getValueTracked, but evaluator exceptions propagate to the caller.
     */
    private boolean setValueTracked(int seq, Column column, Object object, Set visited) {
        if(overrides.containsKey(column) && !visited.contains(column)) {
            visited = new HashSet(visited);
            visited.add(column);

            CellEvaluator evaluator = (CellEvaluator)overrides.get(column);
            return evaluator.assign(new OverrideRow(this, seq, visited), object);
        }

        return delegate.setValue(seq, column, object);
    }

    /**
     * Duplicates between delegate and override columns collapse in the set, so the order of the
     * returned array is not fixed.
     */
    public Column[] getColumns() {
        Set set = new HashSet();
        set.addAll(Arrays.asList(delegate.getColumns()));
        set.addAll(overrides.keySet());
        set.removeAll(hiddenColumns);

        return (Column[]) set.toArray(new Column[0]);
    }

    public final int getRowCount() {
        return delegate.getRowCount();
    }

    public final boolean isEditable() {
        return delegate.isEditable();
    }

    public final boolean isVisible() {
        return delegate.isVisible();
    }

    public final ErrorList getState() {
        return delegate.getState();
    }

    public final void attach(Refreshable3 listener) {
        bridge.attach(listener);
    }

    public final void detach(Refreshable3 listener) {
        bridge.detach(listener);
    }

    public final boolean isActive() {
        return bridge.isActive();
    }

    public String getDescription() {
        return null;
    }

    public Object[] getChildren() {
        return new Table[] {delegate};
    }

    /** Reads a support status code of the row as a FlagState; it is not written back. */
    static final class SupportStatus implements CellEvaluator {
        private final Column source;
        private final FlagState fallback;

        SupportStatus(Column source, FlagState fallback) {
            this.source = source;
            this.fallback = fallback;
        }

        public final Object evaluate(ValueTable row) {
            Object code = row.getValue(source);
            if(!(code instanceof Number))
                return fallback;
            switch(((Number)code).intValue()) {
                case 1: return FlagState.LIMITED;
                case 2: return FlagState.NOT_SUPPORTED;
                default: return fallback;
            }
        }

        public final boolean assign(ValueTable row, Object value) {
            return false;
        }
    }

    /** Answers the row itself while its source cell holds a value; it is not written back. */
    static final class RowRecord implements CellEvaluator {
        private final Column source;

        RowRecord(Column source) {
            this.source = source;
        }

        public final Object evaluate(ValueTable row) {
            return row.getValue(source) == null ? null : row;
        }

        public final boolean assign(ValueTable row, Object value) {
            return false;
        }
    }
}

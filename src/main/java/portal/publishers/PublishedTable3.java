package portal.publishers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.TransactionSender;
import unnamed.ClassUtils;
import unnamed.ContextValidator;
import unnamed.DottedValue;
import unnamed.EditBatch;
import unnamed.EnumLookupException;
import unnamed.EnumTable;
import unnamed.FieldQuery;
import unnamed.DescribedNode;
import unnamed.IntHolder;
import unnamed.LayoutWidget;
import unnamed.Refreshable3;
import unnamed.SelectionListener2;
import unnamed.TransactionManager;
import unnamed.ViewControl;
import unnamed.ViewController;
import wmt.common.framework.ContextId;
import syviza.definition.ObjectDef;

/**
 * A table published from a field query definition, with cached rows
 * and tracking of edited values.
 */
public class PublishedTable3
implements DescribedNode, ViewController, RowEditor, DefinitionTable, TableView 
{
    /** The row key: every name below is the instance column, which holds a row's instance. */
    public static final Column KEY = instanceColumn;
    public static final Column ROW_KEY = instanceColumn;
    public static final Column INSTANCE_KEY = instanceColumn;
    public static final Column ID_COLUMN = instanceColumn;
    public static final Column ORDER_COLUMN = instanceColumn;
    public static final Column SOURCE_PROVIDER = instanceColumn;
    public static final Column ACTION_COLUMN = instanceColumn;
    public static final Column rowKey = instanceColumn;
    public static final Column keyColumn = instanceColumn;
    public static final Column idColumn = instanceColumn;
    public static final Column slotKey = instanceColumn;
    public static final Column index = instanceColumn;
    /** The instance column, read as an integer. */
    public static final Column integerType = instanceColumn;
    /** How an editor tells this table's rows apart by default: by the instance column. */
    public static final Column DEFAULT_MODE = instanceColumn;

    protected final ChangeNotifier dispatcher;
    private final SelectionListener2 logger;
    RowCache rows;
    final Refreshable3 updater;
    FieldQuery definition;
    LayoutWidget indexer;
    ErrorList state;
    boolean changed;
    
    
    /**
     * Create a publisher with the following settings. 
     * @param def the query definition
     * @param logger receives log messages for this publisher
     * @param actions
     */
    public PublishedTable3(FieldQuery def, SelectionListener2 logger, TransactionSender actions) {
        this(def, logger, actions, new RowCollector());
    }

    
    private PublishedTable3(FieldQuery def, SelectionListener2 logger, TransactionSender actions, RowCollector source) {
        TransactionManager.init();
        this.updater = TransactionManager.asTransactional(new DirtyFlagListener(this));
        this.state = ErrorList.EMPTY;
        this.rows = new RowCache(this, this.updater, source);
        this.logger = logger;
        this.definition = def;
        this.indexer = new LayoutWidget(this.definition, new IndexerCallback(this), actions);
        this.dispatcher = new ChangeNotifier(this.indexer);
    }
    
    
    // Table
    
    /**
     * Edited values if present, otherwise raw values.
     */
    public Object getValue(int row, Column column) {
        return getInternal(row, column, false); 
    }


    public Object getRawValue(int row, Column column) {
        return getInternal(row, column, true); 
    }
    
    
    /**
     * @param row
     * @param column
     * @param rawValue if true, the raw value is returned
     *   in case of difference between the raw and edited values.
     * @return the edited value, unless rawValue param is true
     * in case of difference between raw and edited values
     */
    private Object getInternal(int row, Column column, boolean rawValue) {
            // Only the instance column is served for columns that are not object definitions
            Column unwrappedColumn = WrappedColumn.unwrap(column);
            // Columns that are not object definitions carry no enum table; of those only the
            // instance column is served, any other gets null.
            if (!(unwrappedColumn instanceof ObjectDef)) 
                return instanceColumn.equals(unwrappedColumn)
                    ? fetch(row, unwrappedColumn, rawValue) : null;
            // A row past the cache yields null instead of failing, while setValue throws for the
            // same row.
            if (row >= rows.rowCount())
                return null;                    
            Object value = fetch(row, unwrappedColumn, rawValue);
            ObjectDef def = (ObjectDef) unwrappedColumn;
            EnumTable table;
            // Only object definitions with a descriptor are mapped, and a null cell stays null.
            if ((table = def.getDescriptor()) != null && value != null) { 
                    if (!(value instanceof IntHolder)) {
                        System.out.println("RadioPublishedTable::getInternal " + unwrappedColumn + " -> " + value.getClass().getName());
                        return value;
                    }
                    // Only IntHolder values reach the cast; other values are returned as cached.
                    int intValue = ((IntHolder) value).intValue();
                    try {
                        value = table.lookup(intValue);
                    } catch (EnumLookupException iae) {
                        // An unknown code is not an error: the table's fallback value for that
                        // code is returned.
                        value = table.fallback(intValue);
                    }
            }
        return value;
    }


    private Object fetch(int row, Column column, boolean rawValue) {
        // The raw path reads the pending value and the other path reads the cached value.
        return rawValue ?
            rows.getPendingValue(row, column) : rows.getValue(row, column);
    }
    
    
    public boolean setValue(int row, Column column, Object value) {
        // Rows past the cache are rejected here instead of being passed to the cache.
        if (row >= rows.rowCount()) {
            throw new ArrayIndexOutOfBoundsException();
        }
        return rows.setValue(row, column, value);
    }


	public Column[] getColumns() {
            // The instance column always comes first, followed by the definition's objects in
            // their order.
            List list = new ArrayList();
            list.add(instanceColumn);
            list.addAll(Arrays.asList(this.definition.getObjects()));
            return (Column[]) list.toArray(new Column[0]);
    }
	
    public final int getRowCount() {
        return this.rows.rowCount();
    }

    
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append(ClassUtils.getSimpleName(
                this.getClass())).append(": ");
        sb.append(this.definition.getContext()).append(" [");
        ObjectDef[] instances = this.definition.getObjects();
        for (int i = 0; i < instances.length; i++) {
            ObjectDef def = instances[i];
            sb.append(def).append(",");
        }
        sb.append("]");
        return sb.toString();
    }

    
    public final ViewControl getStore() {
        return dispatcher.getTable();
    }
    
    


    /**
     * Converts a raw numeric value to the column's enum value, if the column has one.
     * @param column
     * @param value
     * @return the converted value, or the value itself
     */
    private static Object convertValue(Column column, Object value) {
        // The conversion applies only to object definitions with a descriptor and to Number
        // values; anything else is returned unchanged.
        Column unwrappedColumn = WrappedColumn.unwrap(column);
        if (unwrappedColumn instanceof ObjectDef) {
            ObjectDef token = (ObjectDef) WrappedColumn.unwrap(column);
            EnumTable table;
            if ((table = token.getDescriptor()) != null && value instanceof Number && !(value instanceof IntHolder)) {
                int intValue = ((Number) value).intValue();
                try {
                    value = table.lookup(intValue);
                } catch (EnumLookupException iae) {
                    // When the full code is unknown, the code truncated to the column width is
                    // tried before the fallback; it is retried only if truncation changed the
                    // value.
                    int truncated = ((ObjectDef) WrappedColumn.unwrap(column)).truncateToWidth(intValue);
                    if (truncated != intValue) {
                        try {
                            return table.lookup(truncated);
                        } catch (EnumLookupException iae2) {}
                    }
                    // Reached when both the full and the truncated code fail to resolve.
                    value = table.fallback(intValue);
                }
            }
        }
        return value;
    }
    
    public final boolean isVisible() {
    	return rows.hasChanges();
    }
    

    public final boolean isEditable(int row, Column column) {
        return rows.hasChangeAt(row, column);
    }

    
    public final ErrorList getState() {
        return this.state;
    }

    
    /**
     * @param viewAccess
     */
    public final void attach(EditBatch viewAccess) {
        this.rows.forEachEntry(viewAccess, this.definition);
    }


    public final void reset() {
        // The flag, the error state and the row refresh are reset inside one transaction so
        // listeners see a single change.
        TransactionManager.begin();
        try {
                this.changed = false;
                this.state = ErrorList.EMPTY;
                this.rows.refresh();
        } finally {
                TransactionManager.end();
        }
    }


    public final void attach(Refreshable3 listener) {
        dispatcher.addListener(listener);
    }


    public final void detach(Refreshable3 listener) {
        dispatcher.removeListener(listener);
    }
    
    

    /**
     * Sets the change handler of the dispatcher.
     */
    public final void addHook(Refreshable3 hook) {
        dispatcher.setChangeHandler(hook);
    }
    
    
    public final boolean isEmptyDefinition() {
        return !this.definition.isIndexed();
    }
    
 
    public final boolean isActive() {
        return dispatcher.hasListeners();
    }


    public boolean isEditable() {
        return changed;
    }
    
    
    /** 
     * Update a definition adding all elements in that definition
     * not in the old definition.
     * @return true if definition changed
     */
    public final boolean updateDefinition(FieldQuery newDef) {
        Set newElements = new HashSet(Arrays.asList(newDef.getObjects()));
        Set oldElements = new HashSet(Arrays.asList(this.definition.getObjects()));

        // Merging assumes both definitions share the indexed flag and the context; only elements,
        // depth and notify may differ.
        assert newDef.isIndexed() == this.definition.isIndexed();
        assert newDef.getContext().equals(this.definition.getContext());
        
        // True when the new definition brings at least one element the old one lacks.
        boolean newSetDeeper =  !oldElements.containsAll(newElements);
        // Notify is sticky: once either definition asks for it, the merged definition keeps it.
        boolean forwardPublish = this.definition.isNotify() || newDef.isNotify();
        int newDepth = findNewDepth(newDef);
        
        // Nothing is rebuilt when no element is added and both depth and notify are unchanged.
        if (!newSetDeeper && newDepth == this.definition.getDepth()
                && forwardPublish == this.definition.isNotify())
            return false;
        
        // The result is the union of old and new elements; element order follows HashSet iteration
        // order.
        oldElements.addAll(newElements);
        ObjectDef[] nodes = (ObjectDef[])
            oldElements.toArray(new ObjectDef[0]);
        this.definition = FieldQuery.create(this.definition.getContext(),
                nodes, newDepth, forwardPublish, this.definition.isIndexed());
        
        // Reset all errors and flags
        this.changed = false;
        this.state = ErrorList.EMPTY;

        // Only the elements of the new definition are passed to the indexer, including ones the
        // old definition already had.
        this.indexer.setObjects((ObjectDef[])
            newElements.toArray(new ObjectDef[newElements.size()]));
        return true;
    }


    private int findNewDepth(FieldQuery newDef) {
        int newDepth = this.definition.getDepth();
        // A bounded depth wins over an unbounded one, and two bounded depths give the smaller. For
        // example, depths 5 and 3 give 3, and unbounded with 4 gives 4.
        if (this.definition.isUnbounded() && !newDef.isUnbounded())
            newDepth = newDef.getDepth();
        if (!newDef.isUnbounded() && !this.definition.isUnbounded())
            newDepth = Math.min(newDef.getDepth(), this.definition.getDepth());
        return newDepth;
    }
    

    /**
     * Passes a log message for this definition to the logger.
     */
    public final void logStatus(String message) {
        this.logger.onRequest(
            this.definition.getContext(),
            this.definition.getObjects(), message);
    }

    /** A line of text for the table is logged for its definition, as logStatus. */
    public final void set(String s) {
        logStatus(s);
    }

    
    public String getDescription() {
        StringBuffer buf = new StringBuffer();
        buf.append("context" + this.definition.getContext() + " ");
        if (this.definition.isNotify())
            buf.append("notify1");
        if (!this.definition.isUnbounded())
            buf.append(this.definition.getDepth());
        ObjectDef[] nodes = this.definition.getObjects();
        for (int i = 0; i < nodes.length; i++) {
            ObjectDef node = nodes[i];
            buf.append(" ").append(node.getName());
        }
        return buf.toString();
    }
    
    

    public Object[] getChildren() {
        List result = new ArrayList();
        for (int i = 0; i < getRowCount(); i++) {
            StringBuffer buf = new StringBuffer();
            // Each line starts with the instance value, so every row needs a DottedValue in the
            // instance column or this cast fails.
            buf.append(((DottedValue) getValue(i, instanceColumn)).toString() + ": ");
            ObjectDef[] nodes = definition.getObjects();
            for (int j = 0; j < nodes.length; j++) {
                ObjectDef node = nodes[j];
                buf.append(" ").append(getValue(i, node));
            }
            // Removes the first character of the built line.
            result.add(buf.toString().substring(1));
        }
        return result.toArray();
    }

    
    /**
     * Merges the state and row values of another table into this one.
     * @param other
     */
    public final void mergeFrom(PublishedTable3 other) {
        // Changed stays true only if both tables are changed.
        this.changed = this.changed && other.changed;
        
        this.state = this.state.merge(other.state);
        // Rows are paired by index up to this table's row count; other must have at least as many
        // rows. Its values overwrite this table's values for the same keys.
        for (int i = 0; i < this.rows.rowCount(); i++) {
            Map map = (Map) this.rows.rowMaps.get(i);
            Map map2 = (Map) other.rows.rowMaps.get(i);
            map.putAll(map2);
        }
    }


    public final boolean isReadOnly() {
        return this.definition.isReadOnly();
    }


    public final boolean matches(ContextId c) {
        return ContextValidator.equalsNullSafe(c, this.definition.getContext());
    }
    

    /**
     * Edit a single cell.
     * @param row
     * @param column
     */
    public final void editCell(int row, Column column) {
        this.rows.entryAt(row, column).markPending();
    }


    /**
     * Replaces the cached rows with the given row maps.
     */
    static void loadRows(PublishedTable3 table, List rowMaps) {
        // The cache is cleared first, so rows absent from rowMaps are dropped.
        table.rows.clear();
        for (Map map : (List<Map>) rowMaps) {
            DottedValue instance = (DottedValue) map.get(Table.instanceColumn);
            for (Column column : (Set<Column>) map.keySet()) {
                // Each cell is keyed by the row's instance value, so maps with the same instance
                // share one row.
                table.rows.putValue(instance, column, convertValue(column, map.get(column)));
            }
        }
        // A table of 200 or more rows is only reported on standard error; loading still goes
        // ahead.
        if (table.rows.rowCount() >= 200) {
            System.err.println("Large table: " + table.rows.rowCount() + " " + table);
        }
    }


    /**
     * @return true if the key is the instance column or one of the definitions
     */
    static boolean isKnownColumn(Object key, ObjectDef[] defs) {
        // A null key is never known.
        if (key != null) {
            if (key.equals(Table.instanceColumn)) {
                return true;
            }
            for (int i = 0; i < defs.length; i++) {
                if (key.equals(defs[i])) {
                    return true;
                }
            }
        }
        return false;
    }

}

package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import syviza.definition.ObjectDef;
import wmt.common.framework.ContextId;

/**
 * An immutable description of a table read from the radio: the context it is read in, the object
 * definitions that make its columns, the refresh period (which is also its depth, 0 for none), and
 * the kind of list it is, which fixes how rows are fetched, merged and shown. Queries with equal
 * parts are equal, so they serve as cache keys.
 */
public final class FieldQuery
{
    private static final int LIST = 0;
    private static final int ALL = 1;
    private static final int DISTINCT = 2;
    private static final int FIELDS = 3;
    private static final int EACH = 4;
    private static final int BAG = 5;
    private static final int SINGLE = 6;
    private static final int UNIQUE = 7;
    private static final int INDEXED = 8;
    private static final int RANGE = 9;
    private static final int TRACKED = 10;

    private final ContextId context;
    private final ObjectDef[] defs;
    private final int period;
    private final boolean notify;
    private final boolean indexed;
    private final int kind;
    private final int baseInstance;
    private final int rows;
    private final ObjectFilter filter;
    private final boolean keepAlive;

    private FieldQuery(ContextId context, ObjectDef[] defs, int period, boolean notify, boolean indexed,
                       int kind, int baseInstance, int rows, ObjectFilter filter, boolean keepAlive)
    {
        this.context = context;
        this.defs = defs.clone();
        this.period = period;
        this.notify = notify;
        this.indexed = indexed;
        this.kind = kind;
        this.baseInstance = baseInstance;
        this.rows = rows;
        this.filter = filter;
        this.keepAlive = keepAlive;
    }

    private static FieldQuery make(ContextId context, ObjectDef[] defs, int period, int kind)
    {
        return new FieldQuery(context, defs, period, false, true, kind, 0, 0, null, false);
    }

    public static FieldQuery create(ContextId context, ObjectDef[] defs)
    {
        return make(context, defs, 0, LIST);
    }

    public static FieldQuery create(ContextId context, ObjectDef[] defs, int period)
    {
        return make(context, defs, period, LIST);
    }

    public static FieldQuery create(ContextId context, ObjectDef def, int period)
    {
        return make(context, new ObjectDef[] {def}, period, LIST);
    }

    /**
     * A list query with all its parts given: the period, whether it is read once and notifies its
     * listeners of each read, and whether its rows are indexed by instance.
     */
    public static FieldQuery create(ContextId context, ObjectDef[] defs, int period, boolean notify, boolean indexed)
    {
        return new FieldQuery(context, defs, period, notify, indexed, LIST, 0, 0, null, false);
    }

    public static FieldQuery of(ContextId context, ObjectDef[] defs)
    {
        return create(context, defs);
    }

    public static FieldQuery of(ContextId context, ObjectDef[] defs, int period)
    {
        return create(context, defs, period);
    }

    /**
     * A list of at most rows rows.
     */
    public static FieldQuery of(ContextId context, int rows, ObjectDef[] defs)
    {
        return new FieldQuery(context, defs, 0, false, true, RANGE, 0, rows, null, false);
    }

    public static FieldQuery ofContextBag(ContextId context, ObjectDef[] defs)
    {
        return make(context, defs, 0, BAG);
    }

    public static FieldQuery ofContextDefault(ContextId context, ObjectDef[] defs, int period, boolean notify, boolean indexed)
    {
        return create(context, defs, period, notify, indexed);
    }

    public static FieldQuery ofContextFilter(ContextId context, ObjectFilter filter, ObjectDef[] defs)
    {
        return new FieldQuery(context, defs, 0, false, true, LIST, 0, 0, filter, false);
    }

    public static FieldQuery ofContextIndexed(ContextId context, int index, ObjectDef[] defs)
    {
        return new FieldQuery(context, defs, 0, false, true, INDEXED, index, 1, null, false);
    }

    public static FieldQuery ofContextRange(ContextId context, int count, ObjectDef[] defs, int start)
    {
        return new FieldQuery(context, defs, 0, false, true, RANGE, start, count, null, false);
    }

    /**
     * One object read as a list, again every period milliseconds (Scope.queryIterator's limit, which
     * DacPerformanceDataGrabber gives as its refresh period).
     */
    public static FieldQuery ofContextSingle(ContextId context, ObjectDef def, int period)
    {
        return new FieldQuery(context, new ObjectDef[] {def}, period, false, true, SINGLE, 0, 0, null, false);
    }

    public static FieldQuery ofContextTracked(ContextId context, ObjectDef[] defs)
    {
        return new FieldQuery(context, defs, 0, true, true, TRACKED, 0, 0, null, false);
    }

    public static FieldQuery ofContextUnique(ContextId context, ObjectDef[] defs)
    {
        return make(context, defs, 0, UNIQUE);
    }

    public static FieldQuery ofHolderAll(HierarchyNode node, ObjectDef[] defs)
    {
        return make(node.getKind(), defs, 0, ALL);
    }

    public static FieldQuery ofHolderAllFiltered(HierarchyNode node, ObjectDef[] defs)
    {
        return new FieldQuery(node.getKind(), defs, 0, false, true, ALL, 0, 0, null, false).filtered();
    }

    public static FieldQuery ofHolderAllOne(HierarchyNode node, ObjectDef[] defs)
    {
        return new FieldQuery(node.getKind(), defs, 0, false, true, ALL, 0, 1, null, false);
    }

    public static FieldQuery ofHolderDistinct(HierarchyNode node, ObjectDef[] defs)
    {
        return make(node.getKind(), defs, 0, DISTINCT);
    }

    public static FieldQuery ofHolderEach(HierarchyNode node, ObjectDef[] defs)
    {
        return make(node.getKind(), defs, 0, EACH);
    }

    public static FieldQuery ofHolderFields(HierarchyNode node, ObjectDef[] defs)
    {
        return make(node.getKind(), defs, 0, FIELDS);
    }

    public static FieldQuery ofHolderFiltered(HierarchyNode node, ObjectDef[] defs)
    {
        return make(node.getKind(), defs, 0, FIELDS).filtered();
    }

    /**
     * The rows of the objects on the node, read again every period milliseconds (Scope.queryIndexed's
     * callers give 500 to 5000: a timer, the address table, the licences).
     */
    public static FieldQuery ofHolderIndexed(HierarchyNode node, ObjectDef[] defs, int period)
    {
        return make(node.getKind(), defs, period, INDEXED);
    }

    public static FieldQuery ofHolderList(HierarchyNode node, ObjectDef[] defs)
    {
        return make(node.getKind(), defs, 0, LIST);
    }

    public static FieldQuery ofHolderListFiltered(HierarchyNode node, ObjectDef[] defs)
    {
        return make(node.getKind(), defs, 0, LIST).filtered();
    }

    /** The list of one object's rows on the node. */
    public static FieldQuery forNode(HierarchyNode node, ObjectDef def)
    {
        return ofHolderList(node, new ObjectDef[] { def });
    }

    /**
     * The same query with its rows filtered by a predicate that the resolver applies: such rows
     * stay in the table, hidden.
     */
    private FieldQuery filtered()
    {
        return new FieldQuery(context, defs, period, notify, indexed, kind, baseInstance, rows, AcceptAll.INSTANCE, keepAlive);
    }

    /**
     * The same query, kept alive (and retried) after errors or not.
     */
    public FieldQuery withKeepAlive(boolean keepAlive)
    {
        return new FieldQuery(context, defs, period, notify, indexed, kind, baseInstance, rows, filter, keepAlive);
    }

    /**
     * The same query read in another context.
     */
    public FieldQuery forContext(ContextId other)
    {
        return new FieldQuery(other, defs, period, notify, indexed, kind, baseInstance, rows, filter, keepAlive);
    }

    public FieldQuery fieldFor(ContextId other)
    {
        return forContext(other);
    }

    public FieldQuery getField(ContextId other)
    {
        return forContext(other);
    }

    public ContextId getContext()
    {
        return context;
    }

    public ContextId getContextId()
    {
        return context;
    }

    public ContextId getSource()
    {
        return context;
    }

    public ContextId getKeyContext()
    {
        return context;
    }

    public ObjectDef[] getObjectDefs()
    {
        return defs.clone();
    }

    public ObjectDef[] getObjects()
    {
        return getObjectDefs();
    }

    public ObjectDef[] getFields()
    {
        return getObjectDefs();
    }

    /**
     * The object definitions the query reads, as a list; empty when it reads none.
     */
    public List getRoot()
    {
        return new ArrayList(Arrays.asList(defs));
    }

    /**
     * The refresh period in milliseconds, 0 when the table is not read again.
     */
    public int getRefreshDelay()
    {
        return period;
    }

    public int getDepth()
    {
        return period;
    }

    public boolean isUnbounded()
    {
        return period <= 0;
    }

    public boolean isSingleShot()
    {
        return notify;
    }

    public boolean isNotify()
    {
        return notify;
    }

    public boolean getOptions()
    {
        return indexed;
    }

    public boolean isIndexed()
    {
        return indexed;
    }

    /**
     * The part of the cache key beside the context: queries that merge must agree on it.
     */
    public int getKeyOptions()
    {
        return kind * 2 + (indexed ? 1 : 0);
    }

    /**
     * Request attributes for each object: the flags word of the context the query reads in, its
     * active side, as unnamed.ContextId packs it.
     */
    public int getAttributes()
    {
        return unnamed.ContextId.parse(context, true).flags();
    }

    public int getBaseInstance()
    {
        return baseInstance;
    }

    /**
     * The number of rows asked for, 0 when there is no bound.
     */
    public int count()
    {
        return rows;
    }

    /**
     * A table that is read once and then only on request.
     */
    public boolean isStatic()
    {
        return period <= 0 && !keepAlive;
    }

    /**
     * Lists whose rows are handed on while they arrive, walking the instances from the last one
     * read.
     */
    public boolean isIncremental()
    {
        return kind == LIST || kind == BAG || kind == ALL || kind == RANGE || kind == TRACKED;
    }

    public boolean isMergeable()
    {
        return kind != UNIQUE && kind != TRACKED && filter == null;
    }

    public boolean isExclusive()
    {
        return kind == UNIQUE || kind == INDEXED;
    }

    public boolean hasHiddenRows()
    {
        return filter != null;
    }

    public boolean isCached()
    {
        return keepAlive;
    }

    public boolean isKeepAlive()
    {
        return keepAlive;
    }

    public boolean retryOnError()
    {
        return keepAlive;
    }

    /**
     * Distinct and per-field tables show values that are not written back.
     */
    public boolean isReadOnly()
    {
        return kind == DISTINCT || kind == FIELDS || kind == SINGLE;
    }

    /**
     * Whether a row read ends the list: the radio answered without a value for one of the objects,
     * the filter refuses the row, or a bounded range has reached its last instance.
     */
    public boolean isEndOfList(Map row)
    {
        for(int i = 0; i < defs.length; i++)
        {
            if(row.get(defs[i]) == null)
            {
                return true;
            }
        }
        if(filter != null && filter != AcceptAll.INSTANCE && !filter.applies(row))
        {
            return true;
        }
        Object instance = row.get(portal.publishers.Table.instanceColumn);
        if(rows > 0 && instance instanceof DottedValue)
        {
            DottedValue key = (DottedValue)instance;
            return key.getIntPart(key.getLength() - 1) >= baseInstance + rows;
        }
        return false;
    }

    /**
     * The component states this query reads at one instance: one a column.
     */
    public ItemProvider3 queryItems(DottedValue instance)
    {
        final ComponentState[] items = new ComponentState[defs.length];
        for(int i = 0; i < defs.length; i++)
        {
            items[i] = new Item(defs[i], instance);
        }
        return new ItemProvider3() {
            public ComponentState[] getItems()
            {
                return items.clone();
            }
        };
    }

    public boolean equals(Object o)
    {
        if(!(o instanceof FieldQuery))
        {
            return false;
        }
        FieldQuery other = (FieldQuery)o;
        return context.equals(other.context) && Arrays.equals(defs, other.defs) && period == other.period
            && notify == other.notify && indexed == other.indexed && kind == other.kind
            && baseInstance == other.baseInstance && rows == other.rows && keepAlive == other.keepAlive
            && (filter == null ? other.filter == null : filter.equals(other.filter));
    }

    public int hashCode()
    {
        return context.hashCode() * 31 + Arrays.hashCode(defs) + kind * 7 + period;
    }

    public String toString()
    {
        return "FieldQuery[" + context + " " + Arrays.asList(defs) + " kind " + kind + " period " + period + "]";
    }

    /**
     * Marks a query whose predicate is handed to the resolver apart from it.
     */
    private static final class AcceptAll implements ObjectFilter
    {
        static final AcceptAll INSTANCE = new AcceptAll();

        public boolean applies(Object candidate)
        {
            return true;
        }
    }

    /**
     * One object at one instance, visible, editable and active.
     */
    private final class Item implements ComponentState
    {
        private final ObjectDef def;
        private final DottedValue instance;

        Item(ObjectDef def, DottedValue instance)
        {
            this.def = def;
            this.instance = instance;
        }

        public ObjectDef getDefinition()
        {
            return def;
        }

        public unnamed.ContextId getLeftEditor()
        {
            return unnamed.ContextId.parse(context, true);
        }

        public unnamed.ContextId getRightEditor()
        {
            return unnamed.ContextId.parse(context, false);
        }

        public DottedValue getSettings()
        {
            return instance;
        }

        public boolean isVisible()
        {
            return true;
        }

        public boolean isEditable()
        {
            return !isReadOnly();
        }

        public boolean isActive()
        {
            return true;
        }

        public int getCount()
        {
            return 1;
        }

        public wmt.common.framework.FilterContext getFilter()
        {
            return null;
        }
    }
}

package unnamed;

import syviza.definition.ObjectDef;
import wmt.common.framework.ContextId;

/**
 * What a publisher source is asked to publish: one object of the terminal, in a context and at an
 * instance, polled every so many milliseconds, or a list of its instances (from a first instance,
 * at most so many rows). Requests are values: equal requests share one published value in the
 * source's cache. The factories differ only in which of these parts they set.
 */
public final class ResourceRequest implements ComponentState {

    /** Poll period used when a request names none, in milliseconds. */
    public static final int DEFAULT_PERIOD = 1000;

    private final ContextId context;
    private final ObjectDef definition;
    private final DottedValue instance;
    private final int period;
    private final boolean list;
    private final int first;
    private final int rows;
    private final boolean keepAlive;

    private ResourceRequest(ContextId context, ObjectDef definition, DottedValue instance, int period,
                            boolean list, int first, int rows, boolean keepAlive) {
        this.context = context;
        this.definition = definition;
        this.instance = instance;
        this.period = period;
        this.list = list;
        this.first = first;
        this.rows = rows;
        this.keepAlive = keepAlive;
    }

    private static ResourceRequest scalar(ContextId context, ObjectDef definition, DottedValue instance, int period) {
        return new ResourceRequest(context, definition, instance, period, false, 0, 0, false);
    }

    public static ResourceRequest ofContext(ContextId context, ObjectDef definition, DottedValue instance) {
        return scalar(context, definition, instance, DEFAULT_PERIOD);
    }

    public static ResourceRequest ofContextDefault(ContextId context, ObjectDef definition) {
        return scalar(context, definition, new DottedValue(), DEFAULT_PERIOD);
    }

    public static ResourceRequest ofContextDeferred(ContextId context, ObjectDef definition, int period) {
        return scalar(context, definition, new DottedValue(), period);
    }

    /** Read once, not polled. */
    public static ResourceRequest ofContextDetached(ContextId context, ObjectDef definition, DottedValue instance) {
        return scalar(context, definition, instance, 0);
    }

    public static ResourceRequest ofContextFlagged(ContextId context, ObjectDef definition, DottedValue instance) {
        return scalar(context, definition, instance, DEFAULT_PERIOD);
    }

    /** All instances of the object, in their order. */
    public static ResourceRequest ofContextOrdered(ContextId context, ObjectDef definition) {
        return new ResourceRequest(context, definition, new DottedValue(), DEFAULT_PERIOD, true, 0, 0, false);
    }

    public static ResourceRequest ofContextPersistent(ContextId context, ObjectDef definition, DottedValue instance, int period) {
        return scalar(context, definition, instance, period);
    }

    public static ResourceRequest ofContextPriority(ContextId context, ObjectDef definition, int period) {
        return scalar(context, definition, new DottedValue(), period);
    }

    /** The object at a simple instance number. */
    public static ResourceRequest ofContextValue(ContextId context, ObjectDef definition, int instance) {
        return scalar(context, definition, new DottedValue(instance), DEFAULT_PERIOD);
    }

    public static ResourceRequest ofHolder(HierarchyNode holder, ObjectDef definition) {
        return ofContextDefault(holder.getKind(), definition);
    }

    public static ResourceRequest ofHolderAccess(HierarchyNode holder, ObjectDef definition) {
        return ofContextDefault(holder.getKind(), definition);
    }

    public static ResourceRequest ofHolderDefault(HierarchyNode holder, ObjectDef definition) {
        return ofContextDefault(holder.getKind(), definition);
    }

    public static ResourceRequest ofHolderDeferred(HierarchyNode holder, ObjectDef definition) {
        return ofContextDefault(holder.getKind(), definition);
    }

    public static ResourceRequest ofHolderImmediate(HierarchyNode holder, ObjectDef definition) {
        return ofContextDefault(holder.getKind(), definition);
    }

    public static ResourceRequest ofHolderRaw(HierarchyNode holder, ObjectDef definition) {
        return ofContextDefault(holder.getKind(), definition);
    }

    public static ResourceRequest ofHolderPriority(HierarchyNode holder, ObjectDef definition, int period) {
        return ofContextPriority(holder.getKind(), definition, period);
    }

    /** A list of at most rows instances, from the first. */
    public static ResourceRequest ofHolderSized(HierarchyNode holder, ObjectDef definition, int first, int rows) {
        return new ResourceRequest(holder.getKind(), definition, new DottedValue(), DEFAULT_PERIOD, true, first, rows, false);
    }

    public static ResourceRequest ofHolderWith(HierarchyNode holder, ObjectDef definition, DottedValue instance, int period) {
        return scalar(holder.getKind(), definition, instance, period);
    }

    /**
     * The same request kept alive (polled while nothing listens) or not.
     */
    public final ResourceRequest withKeepAlive(boolean value) {
        return new ResourceRequest(context, definition, instance, period, list, first, rows, value);
    }

    /**
     * The same request in another context.
     */
    public final ResourceRequest withContext(ContextId value) {
        return new ResourceRequest(value, definition, instance, period, list, first, rows, keepAlive);
    }

    public final ObjectDef getDefinition() {
        return definition;
    }

    /** The context the object is read in. */
    public final ContextId getFilter() {
        return context;
    }

    public final DottedValue getInstance() {
        return instance;
    }

    /** As a component state: the instance the object is read at. */
    public final DottedValue getSettings() {
        return instance;
    }

    /** The active side of the request's context. */
    public final unnamed.ContextId getLeftEditor() {
        return unnamed.ContextId.parse(context, true);
    }

    /** The passive side of the request's context. */
    public final unnamed.ContextId getRightEditor() {
        return unnamed.ContextId.parse(context, false);
    }

    public final boolean isVisible() {
        return true;
    }

    /** Editable where the object's definition is. */
    public final boolean isEditable() {
        return definition.isEditable();
    }

    /** One value; a list reads up to its row count. */
    public final boolean isActive() {
        return !list;
    }

    public final int getCount() {
        return rows;
    }

    public final int getPeriod() {
        return period;
    }

    public final boolean isList() {
        return list;
    }

    public final int getFirst() {
        return first;
    }

    public final int getRows() {
        return rows;
    }

    public final boolean isKeepAlive() {
        return keepAlive;
    }

    public final boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof ResourceRequest))
            return false;
        ResourceRequest other = (ResourceRequest) obj;
        return ContextValidator.equalsNullSafe(context, other.context)
            && ContextValidator.equalsNullSafe(definition, other.definition)
            && ContextValidator.equalsNullSafe(instance, other.instance)
            && period == other.period && list == other.list && first == other.first
            && rows == other.rows && keepAlive == other.keepAlive;
    }

    public final int hashCode() {
        int hash = context == null ? 0 : context.hashCode();
        hash = hash * 31 + (definition == null ? 0 : definition.hashCode());
        hash = hash * 31 + (instance == null ? 0 : instance.hashCode());
        hash = hash * 31 + period;
        hash = hash * 31 + (list ? 1 : 0);
        hash = hash * 31 + first;
        hash = hash * 31 + rows;
        return hash * 31 + (keepAlive ? 1 : 0);
    }

    public final String toString() {
        return "ResourceRequest[" + context + ", " + (definition == null ? null : definition.getName()) + ", "
            + instance + (list ? ", list " + first + "/" + rows : "") + ", " + period + " ms"
            + (keepAlive ? ", keep-alive" : "") + "]";
    }
}

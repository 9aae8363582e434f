/*
 * Serves two roles. As a filter, it accepts hierarchy nodes whose kind maps to TRUE in its own
 * copy of a map. As a factory, it builds per-scope filter publishers: createProtectableFilter and
 * createProtectedFilter each make a scope value from a lookup rule stored under its own key, then
 * wrap that value in a map function. The protectable variant also makes its result depend on the
 * scope's SlotProtectionManager.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

import portal.publishers.FunctionPublisher;
import portal.publishers.ValueSource2;
import wmt.common.framework.ContextId;

public final class ProtectionFilters
    implements ObjectFilter, Expression
{
    private static final ItemSource2 PROTECTION_FILTER_GETTER = new ValueLookupRule();
    private static final ItemSource2 PROTECTABLE_FILTER_GETTER = new BooleanLookupRule();
    /**
     * Two separate key instances keep the two per-scope values apart.
     */
    private static final ScopeKey PROTECTIONABLE_FILTER_KEY = new ScopeKey();
    private static final ScopeKey PROTECTION_FILTER_KEY = new ScopeKey();

    private final Map _map;

    /**
     * The map is copied, so later changes to the caller's map do not affect this filter.
     */
    public ProtectionFilters(Map map)
    {
        _map = new HashMap();
        _map.putAll(map);
    }

    public final boolean applies(HierarchyNode node)
    {
        ContextId contextId = node.getKind();

        // A kind that is not in the map gives false. A kind that is present must map to a non-null
        // Boolean, or the cast or unboxing throws.
        return _map.containsKey(contextId) && ((Boolean)_map.get(contextId)).booleanValue();
    }

    public final boolean equals(Object obj)
    {
        return ReflectionUtil.fieldsEqual(this, obj);
    }

    public final int hashCode()
    {
        return ReflectionUtil.computeHashCode(this);
    }

    public static ValueSource2 createProtectableFilter(Scope scope)
    {
        ValueSource2 valuesource = ScopedValues.create(scope, PROTECTABLE_FILTER_GETTER, PROTECTIONABLE_FILTER_KEY);
        return create(valuesource, SlotProtectionManager.getInstance(scope));
    }

    public static ValueSource2 createProtectedFilter(Scope scope)
    {
        ValueSource2 valuesource = ScopedValues.create(scope, PROTECTION_FILTER_GETTER, PROTECTION_FILTER_KEY);
        return create(valuesource);
    }

    public static ValueSource2 create(ValueSource2 valuesource)
    {
        MapWrapperFunction mapwrapperfunction = new MapWrapperFunction(valuesource);
        return new FunctionPublisher(mapwrapperfunction, valuesource);
    }

    private static ValueSource2 create(ValueSource2 valuesource, SlotProtectionManager slotprotectionmanager)
    {
        BooleanMapFunction windexfunction = new BooleanMapFunction(valuesource, slotprotectionmanager);
        return new FunctionPublisher(windexfunction, valuesource, slotprotectionmanager);
    }

	public boolean applies(Object object)
	{
		return applies((HierarchyNode)object);
	}

	/** Builds the slot-mapping value of a scope from an item getter, kept under its key. */
	static final class ScopedValues
	{
		/**
		 * Private, so the helper is never instantiated.
		 */
		private ScopedValues()
		{
		}

		static ValueSource2 create(Scope scope, ItemSource2 getter, ScopeKey key)
		{
			return new PublisherFactory10(getter, key).buildPublisher(scope);
		}
	}
}

/*
 * Stores value lists for protocol objects, with one store per definition name in a static
 * registry. create gives each store a unique index; setValue and getValue find the store by
 * definition name and work on a per-context copy of its initial values, made on first use. Lists
 * for active contexts stay pending until commitPending moves them.
 */
package syviza.definition;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ContextId;
import unnamed.DottedValue;
import unnamed.IntegerValue;
import unnamed.LongIntegerDataItem;
import unnamed.ObjectDefinitionRegistry;
import unnamed.OctetStringValue;
import unnamed.ProtocolObject;
import unnamed.WriteRequest;

public final class ObjectInstanceStore
{
	private static final Map registry = new HashMap();
	private final List values;
	private final Map sharedValues;
	private final Map valuesByKey;
	private int index;
	private static int baseIndex = 0;
	private static int createdCount = 0;

	private ObjectInstanceStore(String key, boolean flag, byte b, int idx, int value, Object[] values, boolean flag2) {
		this.index = 0;
		this.values = new ArrayList();
		this.sharedValues = new HashMap();
		this.valuesByKey = new HashMap();
		this.index = idx;
		this.values.addAll(Arrays.asList(values));
	}

	public static ObjectInstanceStore create(String name, boolean flag, byte b, int i, Object[] initialValues, boolean flag2) {
		// indices are allocated above the last registered object definition id
		if (baseIndex == 0)
			baseIndex = 3000 + ObjectDefinitionRegistry.getInstance().getLastId();
		// Example: lastId 120 gives baseIndex 3120, so the first store gets 3121 and the second
		// 3122; reusing a name replaces the old entry.
		ObjectInstanceStore store = new ObjectInstanceStore(name, flag, b, baseIndex + ++createdCount, i, initialValues, flag2);
		registry.put(name, store);
		return store;
	}

	public final int getIndex() {
		return index;
	}

	public static int countInstances(ObjectDef def) {
		int size = (findTable(def)).values.size();
		if (size == 0)
			throw new IllegalStateException((new StringBuffer()).append("No Instance found for ").append(def).toString());
		return size;
	}

	public static void setValue(ProtocolObject protocolObject) {
		ObjectInstanceStore store = findTable(protocolObject.getObjectType());
		List list = store.resolveList(protocolObject);
		int i = 0;
		if (!protocolObject.getObjectType().isEnabled()) {
			DottedValue instance = protocolObject.getInstance();
			// Instances count from 1: instance 3 writes slot 2, and instance 0 or one past the
			// list size throws IndexOutOfBoundsException. Enabled definitions always use slot 0.
			i = instance.getIntPart(0) - 1;
		}
		Object value;
		if (protocolObject instanceof WriteRequest)
			value = ((WriteRequest)protocolObject).getText();
		else if (protocolObject instanceof IntegerValue)
			value = new Integer(((IntegerValue)protocolObject).getValue());
		else if (protocolObject instanceof LongIntegerDataItem)
			value = new Long(((LongIntegerDataItem)protocolObject).getValue());
		else if (protocolObject instanceof OctetStringValue)
			value = ((OctetStringValue)protocolObject).getBytes2();
		else
			throw new IllegalArgumentException();
		// The value is converted before this write, so an unsupported type throws without changing
		// the list; writes reach only the context's copy, never the initial values.
		list.set(i, value);
	}

	public static void getValue(ProtocolObject protocolObject) {
		ObjectInstanceStore store = findTable(protocolObject.getObjectType());
		List list = store.resolveList(protocolObject);
		if (!protocolObject.getObjectType().isEnabled()) {
			DottedValue instance = protocolObject.getInstance();
			int i;
			// An instance past the end falls back to slot 0: with four values, instance 7 reads
			// slot 0, while instance 0 gives index -1 and sets nothing.
			if ((i = instance.getIntPart(0)) > list.size())
				protocolObject.setValue(list.get(0));
			else {
				instance = protocolObject.getInstance();
				i = instance.getIntPart(0) - 1;
				if (i < list.size() && i >= 0)
					protocolObject.setValue(list.get(i));
			}
		} else {
			protocolObject.setValue(list.get(0));
		}
	}

	private static ObjectInstanceStore findTable(ObjectDef def) {
		return (ObjectInstanceStore)registry.get(def.getName());
	}

	private List resolveList(ProtocolObject protocolObject) {
		ContextId contextId = protocolObject.getContextId();
		List list = null;
		// Active contexts check their pending lists first, then the stored list for
		// contextId.asPassive(); a miss copies the initial values and files the copy under the
		// context as given.
		if (contextId.isActive())
			list = (List)sharedValues.get(contextId);
		if (list == null)
			list = (List)valuesByKey.get(contextId.asPassive());
		if (list == null) {
			list = new ArrayList(values);
			if (contextId.isActive())
				sharedValues.put(contextId, list);
			else
				valuesByKey.put(contextId, list);
		}
		return list;
	}

	// moves the values held for active contexts into the stored values
	public static void commitPending() {
		for (ObjectInstanceStore instanceStore : (Collection<ObjectInstanceStore>) registry.values()) {
			// each list overwrites any stored list under the passive form of its ContextId, and clearing afterwards
			// makes the next active lookup miss sharedValues and go to the stored map.
			for (Object key : instanceStore.sharedValues.keySet())
				instanceStore.valuesByKey.put(((ContextId)key).asPassive(), instanceStore.sharedValues.get(key));
			instanceStore.sharedValues.clear();
		}
	}
}

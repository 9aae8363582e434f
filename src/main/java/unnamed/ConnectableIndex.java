package unnamed;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;

import portal.publishers.FunctionPublisher;
import portal.publishers.ValueSource2;
import wmt.common.framework.ContextId;
import wmt.common.framework.InterfaceType;

/**
 * Index of port mappings by connection key, with reverse maps from each connectable to the context
 * it was filed under and from translated keys to connectables.
 */
public final class ConnectableIndex implements Expression
{

	private static final ScopeKey INFO_MAP_KEY = null;

	/**
	 * Bundle info publisher built with a null map key.
	 */
	private static final PublisherFactory10 BUNDLE_INFO = new PublisherFactory10(new ContextValueMapper(), INFO_MAP_KEY);

	private final Map _map;                // Map<ConnectionKey, SortedSet<PortMapping>>
	private final Map _contextMap;        // Map<CircuitKey, ContextId>
	private final Map _translatedMap;    // Map<ConnectionKey, Set<CircuitKey>>


	public static ValueSource2 create(Scope node)
	{
		ValueSource2 bundleInfo = BUNDLE_INFO.buildPublisher(node);

		ValueSource2 sharedState = PublisherFactory2.createPublisher(node);
		// The result combines bundle info and shared state, and also passes both into the
		// combining function.
		return new FunctionPublisher(bundleInfo, sharedState, new GroupedResultsBuilder(sharedState, bundleInfo));
	}

	/**
	 * Returns the kind of the first child of the card for ETH_TDM_AUX_WAYSIDE, else of the second child;
	 * null if the card has no such child.
	 */
	static ContextId getExcessContext(ChannelType2 type, Map excessMap, ContextId card)
	{
		HierarchyNode node = (HierarchyNode) excessMap.get(card);
		int indexOfExcess = (type == ChannelType2.ETH_TDM_AUX_WAYSIDE) ? 0 : 1;

		HierarchyNode[] children = null;
		// The child index is 0 for ETH_TDM_AUX_WAYSIDE and 1 otherwise; a missing node or too few
		// children gives null.
		return (node != null && (children = node.getChildren()).length > indexOfExcess) ? children[indexOfExcess].getKind() : null;
	}

	/**
	 * Create a map using each node's kind as the key for lookup
	 */
	static Map makeContextMap(List nodes)
	{
		Map map = new HashMap();
		for (Iterator it = nodes.iterator(); it.hasNext();)
		{
			HierarchyNode node = (HierarchyNode) it.next();
			// Nodes sharing a kind overwrite each other, so the last one wins.
			map.put(node.getKind(), node);
		}

		return map;
	}


	public ConnectableIndex(Map map)
	{
		this._map = map;
		this._translatedMap = new HashMap();
		this._contextMap = new HashMap();

		for (Iterator it = map.entrySet().iterator(); it.hasNext();)
		{
			Map.Entry entry = (Map.Entry) it.next();
			SortedSet value = (SortedSet) entry.getValue();
			for (Iterator vitt = value.iterator(); vitt.hasNext();)
			{
				PortMapping pm = (PortMapping) vitt.next();
				ConnectionKey connectionKey = (ConnectionKey) entry.getKey();

				// A connectable filed under several keys keeps only the context of the last one
				// iterated.
				this._contextMap.put(pm.getConnectable(), connectionKey._context);

				// The translated key uses the connectable's own context but keeps the original
				// type and sub-connectable.
				Set set = (Set) CollectionUtils.putIfAbsent(_translatedMap,
						new ConnectionKey(pm.getConnectable().getContext(), connectionKey._type, connectionKey._subConnectable),
						new HashSet());
				set.add(pm.getConnectable());
			}
		}
	}


	public final boolean equals(Object object)
	{
		return ReflectionUtil.fieldsEqual(this, object);
	}

	public final int hashCode()
	{
		return ReflectionUtil.computeHashCode(this);
	}

	static PortMapping makeValue(CircuitKey connectable, Mapping mapping,
			SlotDefinition maxCapacity)
	{
		// A null maximum capacity, or no matching slot definition, falls through to an empty
		// mapping with capacity 0.
		if (maxCapacity != null)
		{
			PortType[] linePorts = connectable.getCircuitType().getPortTypes();

			List allSlots = (List) mapping.getSlotDefinitions().getValue();

			int start, end;

			if (connectable.getSubConnectable() == ChannelType2.ETH_TDM)
			{
				// ETH_TDM ports start at the first port
				SlotDefinition macDefinition;
				if ((macDefinition = SlotDefinition.getFor(connectable, allSlots)) != null)
				{
					// ETH_TDM ports are numbered from 1, so a definition of 4 ports gives range 1
					// to 4.
					start = 1;
					end = macDefinition.getPortCount(connectable);
					return new PortMapping(new ValueSet(start, end), maxCapacity.getPortCount(connectable), connectable, true);
				}

			}
			else if (connectable.getSubConnectable().isLoop())
			{
				SlotDefinition loopMacDefinition = SlotDefinition.getFor(connectable, allSlots);

				// these ports follow the ETH_TDM ports
				CircuitKey ethCircuit = connectable.withSubConnectable(ChannelType2.ETH_TDM);
				SlotDefinition tdmMacDefinition = SlotDefinition.getFor(ethCircuit, allSlots);
				int macPortCount = (tdmMacDefinition != null) ? tdmMacDefinition.getPortCount(ethCircuit) : 0;

				if (loopMacDefinition != null)
				{
					// Loop ports follow the ETH_TDM ports: with 4 ETH_TDM ports and 2 loop ports
					// the range is 5 to 6; with no ETH_TDM definition it starts at 1.
					start = macPortCount + 1;
					end = macPortCount + loopMacDefinition.getPortCount(connectable);
					// Loop mappings are the only ones created with the last flag false.
					return new PortMapping(new ValueSet(start, end), maxCapacity.getPortCount(connectable), connectable, false);
				}

			}
			else
			{
				// offset by the ports of the preceding slots that support these port types
				int offset = 0;
				for (Iterator it = ((List) mapping.getSlotDefinitions().getValue()).iterator(); it.hasNext();)
				{
					SlotDefinition availabilityInformation = (SlotDefinition) it.next();
					// Slots that support none of the line port types add nothing to the offset.
					if (!availabilityInformation.supportsAny(linePorts))
					{
						continue;
					}

					if (availabilityInformation.getChannelType().equals(connectable.getSubConnectable()))
					{
						start = offset + 1;
						end = offset + availabilityInformation.getPortCount(connectable);
						return new PortMapping(new ValueSet(start, end), maxCapacity.getPortCount(connectable), connectable, true);
					}

					// Preceding slots of other channel types shift the start; for example 8
					// earlier ports and 2 here give range 9 to 10.
					offset += availabilityInformation.getPortCount(linePorts);
				}
			}
		}

		return new PortMapping(ValueSet.NONE, 0, connectable, true);
	}

	/**
	 * Convenience method to get the SortedSet of PortMapping's for a straight ConnectionKey.
	 *
	 * @return an empty SortedSet if there is none, never null
	 */
	public final SortedSet get(ContextId context, InterfaceType iface, ChannelType2 connType)
	{
		SortedSet results = (SortedSet) this._map.get(new ConnectionKey(context, iface, connType));

		// A fresh empty set is returned on a miss, so adding to it does not change the index.
		results = (results == null) ? new TreeSet() : results;

		return results;
	}

	/**
	 * Get() values by translated ContextId-s.
	 *
	 * @return an empty Set if there is none, never null.
	 */
	public final Set getByTranslated(ContextId translatedContext, InterfaceType iface, ChannelType2 connType)
	{
		Set results = (Set) this._translatedMap.get(new ConnectionKey(translatedContext, iface, connType));

		results = (results == null) ? new HashSet() : results;

		return results;
	}

	/**
	 * Looks up the PortMapping's of a CircuitKey, using the context it was indexed under when creating the
	 * ConnectableIndex, or its own context if there is none.
	 *
	 * @return a Pair consisting of the context used and the SortedSet contents, never null.
	 */
	public final Pair getByTranslated(CircuitKey portPath)
	{
		Pair results;

		ContextId context = (ContextId) this._contextMap.get(portPath);

		InterfaceType iface = portPath.getCircuitType();
		ChannelType2 connType = portPath.getSubConnectable();

		// Falls back to the key's own context when the connectable was never indexed.
		context = (context == null) ? portPath.getContextId() : context;

		SortedSet set = (SortedSet) this._map.get(new ConnectionKey(context, iface, connType));
		if (set != null)
		{
			results = Pair.create(context, set);
		}
		else
		{
			results = new Pair(context, new TreeSet());
		}

		return results;
	}

}

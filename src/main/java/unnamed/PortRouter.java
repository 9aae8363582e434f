package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

import portal.publishers.BindingSupport;
import portal.publishers.ChangeDetector;
import portal.publishers.MutableTable;
import portal.publishers.NoOpCallback;
import portal.publishers.ObserverKey;
import portal.publishers.RowMap;
import portal.publishers.ValueSource2;
import wmt.common.framework.InterfaceType;
import wmt.common.framework.ProtectionType;
import wmt.common.framework.ProtectionState;
import wmt.common.framework.UnitType;
import wmt.common.framework.MessageList;

/**
 * Keeps the routing table in step with the circuit map: for the aux link and the ethernet/TDM link
 * it writes one route row and deletes leftover rows of that link.
 */
public final class PortRouter {

	private final ValueSource2 circuits;
	private final ComponentSource component;
	private final MutableTable table;
	private final SlotProtectionManager protection;
	private final ValueSource2 stateSource;
	private final ValueSource2 modeSource;

	public PortRouter(ComponentSource component, ValueSource2 modeSource,
			SlotProtectionManager protection,
			MutableTable table, ValueSource2 circuits,
			ValueSource2 stateSource) {

		this.circuits = circuits;
		this.stateSource = stateSource;
		this.modeSource = modeSource;
		this.component = component;
		this.protection = protection;
		this.table = table;
	}

	/** Starts routing: from now on every change refreshes the routes, as attachListeners. */
	public final void start() {
		attachListeners();
	}

	/**
	 * Any change to the circuits, mode, component state, protection or table rows triggers a
	 * refresh through one shared RefreshOnChange.
	 */
	public final void attachListeners() {
		BindingSupport support = new BindingSupport();
		RefreshOnChange refresh = new RefreshOnChange(this, support);

		ArrayList<ObserverKey> all = new ArrayList<ObserverKey>();

		all.add(new ObserverKey(circuits, refresh));
		all.add(new ObserverKey(modeSource, refresh));
		all.add(new ObserverKey(stateSource, refresh));
		all.add(new ObserverKey(component, refresh));
		all.add(new ObserverKey(protection, refresh));
		// The table is wrapped in a ChangeDetector rather than observed directly, so only detected
		// changes reach the refresh.
		all.add(new ObserverKey(table, new ChangeDetector(table, refresh)));

		support.setObservers(all);

		support.setCallback(new NoOpCallback());
	}

	/**
	 * Returns the first key of the given type whose unit is a routing or alt routing source, or
	 * null; map iteration order decides between several matches.
	 */
	private CircuitKey findPortByType(InterfaceType type) {
		Map routed = (Map) circuits.getValue();

		for (Object key : routed.keySet()) {
			CircuitKey current = (CircuitKey) key;
			UnitType source = current.getMode();

			if (!source.isRoutingSource() && !source.isAltRoutingSource()) {
				continue;
			}

			if (current.getCircuitType() == type) {
				return current;
			}
		}

		return null;
	}

	/**
	 * Returns the first aux endpoint key of type aux, or null.
	 */
	private CircuitKey findPortByDirectionB() {
		Set keys = ((Map) circuits.getValue()).keySet();

		for (Iterator it = keys.iterator(); it.hasNext();) {
			CircuitKey key = (CircuitKey) it.next();

			if (key.getMode().isAuxEndpoint()
					&& key.getCircuitType() == InterfaceType.aux) {
				return key;
			}
		}

		return null;
	}

	/**
	 * Finds the ethernet/TDM endpoint of the link.
	 * 
	 * @return the endpoint, or <code>null</code> if there is not one
	 */
	private CircuitKey findPortByDirectionA() {
		Set keys = ((Map) circuits.getValue()).keySet();

		for (Iterator it = keys.iterator(); it.hasNext();) {
			CircuitKey key = (CircuitKey) it.next();

			if (key.getMode().isEthernetEndpoint()
					&& key.getCircuitType() == InterfaceType.ethernetAndTdm) {
				return key;
			}
		}

		return null;
	}

	/**
	 * Both links are processed before any row is removed, so the row indices gathered for both
	 * stay valid.
	 */
	public final void connectPorts() {
		List rowsToDelete = new ArrayList();

		// Route both circuits and collect the table rows they leave over.
		rowsToDelete.addAll(collectCircuitRoutes(findPortByType(InterfaceType.aux),
				findPortByDirectionB()));

		rowsToDelete.addAll(collectCircuitRoutes(findPortByType(InterfaceType.ethernetAndTdm),
				findPortByDirectionA()));

		// Delete the rows that were flagged. Iterate over them in reverse order
		// so the indices do not need to be adjusted.
		Collections.sort(rowsToDelete);

		// Removing from the highest index down keeps the lower indices pointing at the same rows,
		// e.g. removing 5 before 2.
		for (int i = rowsToDelete.size() - 1; i >= 0; --i) {
			this.table.removeRow(((Integer) rowsToDelete.get(i)).intValue());
		}
	}

	/**
	 * Returns the indices of rows to delete for one link, or an empty list when the link is left
	 * as it is or cannot be routed.
	 */
	private List collectCircuitRoutes(
			CircuitKey interfaceID, CircuitKey point) {

		// Both ends must be known and the component state must not exclude
		// the interface type.
		boolean failFlag;

		failFlag = interfaceID == null;
		failFlag = failFlag || point == null;

		if (failFlag
				|| ((ResourceState) this.component.getValue()).getState().excludes(
						interfaceID.getCircuitType())) {

			return new ArrayList();
		}

		// Get the sizes of the two ends of the link and verify that they are
		// not null.
		ConnectionSize size = (ConnectionSize) ((Map) this.circuits.getValue()).get(
				interfaceID);

		ConnectionSize target = (ConnectionSize) ((Map) this.circuits.getValue()).get(
				point);

		failFlag = size == null || target == null;

		if (failFlag || size.getPortCount() == 0) {
			return new ArrayList();
		}

		// Determine the maximum number of ports that can be mapped
		InterfaceType type = interfaceID.getCircuitType();
		// Only as many ports as the smaller end has can be mapped, e.g. 8 and 6 give 6.
		int sizeMinimum = Math.min(size.getPortCount(),
				target.getPortCount());

		// Determine the ethernet offset and ports to route based on the state
		// of the port protection and how many ports need to be mapped.
		int ethOffset = 0;
		int portsToRoute = sizeMinimum;
		boolean protectFlag;

		protectFlag = type == InterfaceType.ethernetAndTdm;
		protectFlag = protectFlag && isRoutingEnabled(this.protection, this.component);

		if (protectFlag && this.stateSource.getValue() == ProtectionState.SECONDARY) {
			// On the secondary path the A end starts halfway in, e.g. 6 ports give an offset of 3.
			ethOffset = sizeMinimum / 2;
		}

		protectFlag = type == InterfaceType.ethernetAndTdm;
		protectFlag = protectFlag && isRoutingEnabled(this.protection, this.component);

		if (protectFlag) {
			// With split protection each path carries half the ports, so 6 mapped ports route 3.
			portsToRoute = sizeMinimum / 2;
		}

		// mapBuilder maps the port numbers to the circuit names
		SortedMap mapBuilder = new TreeMap();

		String circuitName = CircuitNames.getDefaultName(type, 0);
		boolean failRoute = false;

		// Walks every row that touches either end; a row naming only one end is a mismatch.
		for (int i = 0; i < this.table.getRowCount(); ++i) {
			ValueSet aSlotsValue = findPortRange(interfaceID, i);
			ValueSet bSlotsValue = findPortRange(point, i);

			if (aSlotsValue != null && bSlotsValue != null) {
				// Add the circuit names to the names map, note the row where
				// they may be found.
				CircuitNames circuitNames = (CircuitNames) (this.table
						.getValue(i,
								SynchChannels.bNameKey));
				// The last matching row's name is kept and used for the rebuilt circuit.
				circuitName = circuitNames.getName();

				// The row is only valid while nothing failed so far and its
				// validity flag is set.
				failRoute = failFlag
						|| !((MessageList) this.table
								.getValue(i,
										SynchChannels.validKey))
								.isValid();

				// Fail if a port was already named or the row is not valid.
				failFlag = !mapCircuitNames(mapBuilder, circuitNames,
						bSlotsValue) || failRoute;

				if (!failFlag) {
					// Both ends must cover the same range, shifted by the
					// ethernet offset.
					failFlag = (aSlotsValue.getMin() + ethOffset != bSlotsValue
							.getMin() || aSlotsValue.getSize() != bSlotsValue
							.getSize());
				}
			} else if (bSlotsValue != null || aSlotsValue != null) {
				failFlag = true;
			}
		}

		// Rebuild when a row did not match or not every port got a name
		failFlag = failFlag
				|| (!failFlag && mapBuilder.size() != portsToRoute);

		// A complete mapping is rebuilt when it does not start at the first routed port
		if (!failFlag && portsToRoute > 0) {
			// This sets failFlag to true exactly when the first named port differs from
			// ethOffset + 1, so a complete mapping starting there is kept.
			failFlag = ((Integer) mapBuilder.firstKey()).intValue()
					!= (ethOffset + 1);
		}

		if (!failFlag) {
			return new ArrayList();
		}

		return createRoutedCircuits(circuitName, mapBuilder,
				interfaceID, point,
				portsToRoute, ethOffset);
	}

	/**
	 * The first row holding both ends is overwritten with the new circuit and every other row of
	 * the link is returned for deletion; if no row was reused, one is appended.
	 */
	private List createRoutedCircuits(
			String aName, SortedMap names,
			CircuitKey at, CircuitKey bt,
			int ports, int offset) {

		// With nothing to route no row is reused, so every row of the link is deleted and one
		// empty circuit row is appended.
		boolean rowUsed = ports == 0;
		List table = new ArrayList();

		for (int i = 0; i < this.table.getRowCount(); ++i) {
			ValueSet aSlotsValue = findPortRange(at, i);
			ValueSet bSlotsValue = findPortRange(bt, i);

			if (aSlotsValue != null && bSlotsValue != null) {
				if (rowUsed) {
					table.add(ValueHolder3.boxInt(i));
				} else {
					RowMap row = buildCircuit(aName, names, at, bt, ports,
							offset);
					row.setRow(this.table, i);
					rowUsed = true;
				}
			} else if (bSlotsValue != null || aSlotsValue != null) {
				table.add(ValueHolder3.boxInt(i));
			}
		}

		if (!rowUsed) {
			this.table.getRowCount();
			this.table.addRow(buildCircuit(aName, names, at, bt, ports,
					offset));
		}
		return table;
	}

	private RowMap buildCircuit(String aName,
			SortedMap names, CircuitKey aKey, CircuitKey bKey, int portsToRoute,
			int offset) {

		CircuitNames names2;
		// Holds every name in use so a generated default never repeats an existing one.
		Set nameSet = new HashSet(names.values());

		// Ports without a name get the next free default circuit name
		int nameIndex = 1;
		List nameList = new ArrayList();

		for (int i = 1; i <= portsToRoute; ++i) {
			if (names.containsKey(ValueHolder3.boxInt(i))) {
				nameList.add(names.get(ValueHolder3.boxInt(i)));
			} else {
				// Skips taken default names, e.g. if index 1 and 2 exist the next free port gets
				// index 3.
				while (nameSet
						.contains(CircuitNames.getDefaultCircuitName(aName,
								nameIndex))) {
					++nameIndex;
				}

				nameSet.add(CircuitNames.getDefaultCircuitName(aName,
						nameIndex));
				nameList.add(CircuitNames.getDefaultCircuitName(aName,
						nameIndex));
			}
		}

		// The A end is shifted by the offset, the B end starts at port 1
		names2 = new CircuitNames(aName, nameList);

		// The A range is offset+1..offset+ports and the B range 1..ports, e.g. offset 3 and 3
		// ports give 4..6 and 1..3.
		return CircuitBuilder.createSegment(aKey, new ValueSet(
				offset + 1, offset + portsToRoute), bKey,
				new ValueSet(1, portsToRoute),
				names2,
				aKey.toConnection((Mode) this.modeSource
						.getValue()),
				new MessageList(),
				false);
	}

	// Records the circuit names of the given slots; returns false when a port
	// was already named.
	private static boolean mapCircuitNames(
			SortedMap map, CircuitNames circuitNames, ValueSet slots) {

		Integer oldName;
		boolean failFlag = true;

		// The loop runs from 0 to getSize() exclusive, so it visits getSize() ports starting
		// at getMin().
		for (int j = 0; j < slots.getSize(); ++j) {
			oldName = ValueHolder3.boxInt(j + slots.getMin());

			// An already mapped port keeps its first name and marks the result false.
			if (map.containsKey(oldName)) {
				failFlag = false;
			} else {
				map.put(oldName, circuitNames.getCircuitName(j));
			}
		}

		return failFlag;
	}

	/**
	 * Returns the port range of the endpoint column pair in the row whose key matches the type and
	 * index of the given key, or null if none does.
	 */
	private ValueSet findPortRange(
			CircuitKey key, int row) {

		PublisherPair[] arr = CircuitBuilder.endpoints;

		for (int idx = 0; idx < arr.length; ++idx) {
			PublisherPair pair = arr[idx];
			CircuitKey temp = (CircuitKey) this.table
					.getValue(row, pair.first);

			if (temp.getCircuitType() != key.getCircuitType()
					|| temp.getIndex() != key.getIndex()) {
				continue;
			}

			return (ValueSet) this.table.getValue(row,
					pair.second);
		}

		return null;
	}

	/**
	 * Routing is split only when the component is enabled and protection is SPLIT.
	 */
	private static boolean isRoutingEnabled(
			SlotProtectionManager protection, ComponentSource component) {

		ResourceStatus state;
		state = ((ResourceState) component.getValue()).getState();

		if (state != ResourceStatus.ENABLED) {
			return false;
		}

		else if (protection.getProtectionType() == ProtectionType.SPLIT) {
			return true;
		}

		return false;
	}

}

/*
 * Object filter over (row, variant) pairs that decides whether a port variant applies to a row.
 * Tests run in a fixed order: a disabled variant is always rejected; a missing row accepts all but
 * the protected variant; the circuit variant depends on IDU mode and slot kind; DPP channel and
 * channel slots must match their connection state; the protected variant needs a protectable port
 * in a protected context. Connection state is looked up in a copied map keyed by CircuitFilter.
 * equals and hashCode are reflective, so two filters can compare equal.
 */
package portal.config.ethernet.ce;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import portal.publishers.RowMap;

import unnamed.CircuitFilter;
import unnamed.ChannelType2;
import unnamed.ObjectFilter;
import unnamed.Expression;
import unnamed.ReflectionUtil;
import unnamed.Slot;
import unnamed.Pair;

import wmt.common.framework.ContextId;
import wmt.common.framework.InterfaceType;
import syviza.definition.PortVariant;
import syviza.definition.ProtectionRole;

final class PortUsageFilter implements ObjectFilter, Expression {
	private final boolean _isProtected;
	private final ContextId _contextId;
	private final HashMap _usePorts;
	private final boolean _isIdu;
	final EthernetConfigPanel2 outer;

	public final boolean equals(Object other) {
		return ReflectionUtil.fieldsEqual(this, other);
	}

	public final int hashCode() {
		return ReflectionUtil.computeHashCode(this);
	}

	public PortUsageFilter(EthernetConfigPanel2 outer, Map usePorts,
			ContextId contextId, boolean forceProtected,
			boolean isIdu) {
		this.outer = outer;

		this._contextId = contextId;
		this._isIdu = isIdu;
		// Protection holds when the context reports it or the caller forces it.
		this._isProtected = (contextId.isProt() || forceProtected);
		// The map is copied into a new HashMap, so later puts on the caller's map do not reach
		// this filter; the sets inside it are still shared.
		this._usePorts = new HashMap(usePorts);
	}

	public final boolean applies(Pair pair) {
		if (PortVariant.DISABLED_VARIANT.equals(pair._y)) {
			return false;
		}
		// No row: the protected variant needs protection or IDU mode, and any other variant
		// passes.
		if (pair._x == null) {
			if (PortVariant.PROTECTED_VARIANT.equals(pair._y)) {
				return (this._isProtected) || (this._isIdu);
			}
			return true;
		}
		// The row is read as a RowMap, and its slot column must hold a Slot.
		Slot slot = (Slot) ((RowMap) pair._x).get(PortTables.SLOT_COLUMN);

		if (PortVariant.CIRCUIT_VARIANT.equals(pair._y)) {
			// In IDU mode only a DPP channel slot without connected circuits takes the circuit
			// variant; elsewhere only port slots take it.
			if (this._isIdu) {
				if (slot.isDppChannelKind()) {
					return !circuitsConnected(slot);
				}
				return false;
			}
			if ((pair._x == null) || (!slot.isPort()))
				return false;
			return true;
		}if (slot.isDppChannelKind()) {
			if (circuitsConnected(slot)) {
				return PortVariant.CONNECTED_VARIANT.equals(pair._y);
			}
			return PortVariant.UNCONNECTED_VARIANT.equals(pair._y);
		}if (PortVariant.PROTECTED_VARIANT.equals(pair._y)) {
			return ((pair._x != null) && (slot.isPort()))
					&& (ProtectionRole.PROTECTABLE
							.equals(((RowMap) pair._x).get(PortTables.ROLE_COLUMN)))
					&& (this._isProtected);
		}
		// Same test as circuitsConnected: no set or an empty set under the slot's key means
		// UNCONNECTED, a non-empty set means CONNECTED; slots that are neither kind pass.
		if (slot.isChannel()) {
			CircuitFilter circuitFilter = new CircuitFilter(this._contextId,
					InterfaceType.ethernetAndTdm, ChannelType2.fromIndex(slot
							.getSubIndex()));

			Set usedPorts = (Set) this._usePorts.get(circuitFilter);
			if ((usedPorts == null) || (usedPorts.isEmpty())) {
				return PortVariant.UNCONNECTED_VARIANT
						.equals(pair._y);
			}
			return PortVariant.CONNECTED_VARIANT.equals(pair._y);
		}
		return true;
	}

	/**
	 * Builds the key from the context, ethernetAndTdm and the channel type for the slot's
	 * sub-index; the lookup depends on CircuitFilter's equals and hashCode.
	 */
	public final boolean circuitsConnected(Slot slot) {
		CircuitFilter circuitFilter = new CircuitFilter(this._contextId,
				InterfaceType.ethernetAndTdm, ChannelType2.fromIndex(slot
						.getSubIndex()));

		Set usedPorts = (Set) this._usePorts.get(circuitFilter);
		if ((usedPorts == null) || (usedPorts.isEmpty())) {
			return false;
		}
		return true;
	}

	public final boolean applies(Object value) {
		return applies((Pair) value);
	}
}

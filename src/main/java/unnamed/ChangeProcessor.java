package unnamed;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import portal.publishers.MutableTable;
import portal.publishers.Table;
import wmt.common.framework.ContextId;

/**
 * Accepts the units that have changed in their slots: for each given slot whose detected unit is
 * not the one it expects, the protection pairing it belongs to is removed (the listeners told as
 * BatchRunner tells them), the circuits with an end on it are dropped, the listeners are told it
 * is gone, and the detected unit becomes the expected one.
 */
public final class ChangeProcessor
{
	private ChangeProcessor() {
	}

	/**
	 * Slots whose unit has not changed, or that have no row, are left as they are. The key list
	 * and scope are the caller's; the slot states come from the units model.
	 */
	public static void processChanges(final Factories units, final MutableTable circuits, final List contexts, final SlotProtectionManager protection, final BusinessEventListener[] listeners, final Table keys, final Scope scope) {
		TransactionManager.beginTransaction();
		try {
			for (final Iterator iterator = contexts.iterator(); iterator.hasNext();) {
				final ContextId context = (ContextId) iterator.next();
				final PortState unit = units.getColumn(context);
				if (unit.isConsistent()) {
					continue;
				}
				final ProtectionInfo pairing = protection.getProtectionInfoByChild2(context);
				if (pairing.isEnabled()) {
					for (int i = 0; i < listeners.length; i++) {
						listeners[i].notifyUpdate(pairing.getFirstKey(), pairing.getSecondKey(), pairing.getThirdKey(), null);
					}
					protection.removePairing(pairing.getFirstKey());
				}
				removeCircuits(circuits, context);
				for (int i = 0; i < listeners.length; i++) {
					listeners[i].notifyRemove(context);
				}
				unit.notifyChanged();
			}
		} finally {
			TransactionManager.endTransaction();
		}
	}

	/** Drops the circuit rows that have either end on the context. */
	private static void removeCircuits(final MutableTable circuits, final ContextId context) {
		final Set rows = new HashSet();
		for (int row = 0; row < circuits.getRowCount(); row++) {
			for (int end = 0; end < SynchChannels.PAIRS.length; end++) {
				final CircuitKey key = (CircuitKey) circuits.getValue(row, SynchChannels.PAIRS[end].first);
				if (key != null && key.getContextId() == context) {
					rows.add(ValueHolder3.boxInt(row));
				}
			}
		}
		portal.publishers.TableUtil.removeIndices(circuits, rows);
	}
}

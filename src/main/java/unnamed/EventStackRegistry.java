/*
 * Keeps, for each integer key, a stack of event rows and promotes pending rows to active as later
 * events arrive. handleEvent sorts each incoming row into one of four actions by its state and
 * source OID. It then pushes the row onto its key's stack, first activating a pending row beneath
 * it, and records keys whose newest row is pending in deferredKeys. Lock rows activate another
 * key's top row, and rows from sources for which UnitType.hasEvents holds clear matching entries
 * across all stacks. Rows from the terminal OID release every deferred key. getAllEntries flattens
 * all stacks in the map's key order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import portal.publishers.RowMap;
import wmt.common.framework.UnitType;
import wmt.common.framework.EventId;
import wmt.common.framework.EventOID;
import wmt.common.framework.EventSource;
import wmt.common.framework.EventState;

public final class EventStackRegistry {

	private static final EventOID terminalEventOid = new EventOID("2.1");
	
	// key -> stack of rows, the newest row is the last one
	private final Map entriesByKey = new TreeMap();
	
	/**
	 * Keys whose top row was stacked as PENDING and has not yet been activated; each activation
	 * path removes the key again.
	 */
	private final Set deferredKeys = new HashSet();

	public final void handleEvent(int key, RowMap row) {
		EventState type = (EventState) row.get(EventColumns.titleColumn);
		
		EventSource source = (EventSource) row.get(EventColumns.severityColumn);
	
		
		int action;
		// LOCK is tested first, so a lock row is handled as a lock even when its source would
		// match the terminal OID or have events.
		if (type == EventState.LOCK)
			action = 1;
		else if (source.getOid().removeTerminalType().equals(terminalEventOid))
			action = 3;
		else if (UnitType.hasEvents(source.getOid().removeTerminalType()))
			action = 2;
		else
			action = 0;
		
		
		// Reuses the key's existing stack or stores a fresh empty one, so list is always the stack
		// held in the map.
		List list = (List) CollectionUtils.putIfAbsent(entriesByKey, IntBox.valueOf(key), new ArrayList());
		if (list.size() > 0) {
			int lastIdx = list.size() - 1;
			RowMap first = (RowMap) list.get(lastIdx);
			
			EventState topType = (EventState) first.get(EventColumns.titleColumn);
			// set's return value is written back, so the stored row is the one set returns; the
			// key leaves deferredKeys because its pending row is no longer on top.
			if (row != null && topType == EventState.PENDING) {
				// a pending top row becomes active once a new row is stacked on it
				list.set(lastIdx, first.set(EventColumns.titleColumn, EventState.ACTIVE)); 
				deferredKeys.remove(IntBox.valueOf(key));
			}
		}

		// Pushed after the activation above, so the new row becomes the top and may itself be
		// pending.
		list.add(row); 
		
		if (type == EventState.PENDING)
			deferredKeys.add(IntBox.valueOf(key));
		
		
		if (action == 1) {
			// The state column of a lock row carries the key whose top should be activated; -1
			// means no target.
			int lockKey = ((Integer) row.get(EventColumns.stateColumn)).intValue();
			if (lockKey != -1) { 
				activateTop(lockKey);
				deferredKeys.remove(IntBox.valueOf(lockKey));
			}
		} else if (action == 2) {
			EventId removeEventId = (EventId) row.get(EventColumns.idColumn);
			// Matching in removeEntriesFor is by object identity of this id, not by equals.
			this.removeEntriesFor(removeEventId);
		} else if (action == 3) {
			releaseDeferred();
		}

	}

	/**
	 * Activates the top row of every deferred key and empties the set; keys whose top is no longer
	 * pending are simply left unchanged.
	 */
	private void releaseDeferred() {
		for (Iterator it = deferredKeys.iterator(); it.hasNext();) {
			Integer key = (Integer) it.next();
			activateTop(key.intValue());
		}
		deferredKeys.clear();
	}

	/**
	 * Finds every stacked row whose id is this same object, activates the top of the key held in
	 * that row's ack column, and, when that changed something, marks the key of the stack
	 * containing the row. Marked stacks are popped only after the scan, so the TreeMap and lists
	 * are not structurally changed while being iterated. A key marked twice is popped twice.
	 */
	private void removeEntriesFor(EventId removeEventId) {
		List keysToClear = new ArrayList();
		
		for (Iterator byKeyIt = entriesByKey.entrySet().iterator(); byKeyIt
				.hasNext();) {
			Map.Entry keyEntry = (Map.Entry) byKeyIt.next();
			List eventTable = (List) keyEntry.getValue();
			
			for (Iterator keyStackit = eventTable.iterator(); keyStackit
					.hasNext();) {
				RowMap keyStackEntry = (RowMap) keyStackit.next();
				if (keyStackEntry.get(EventColumns.idColumn) == removeEventId) {
					boolean changed = activateTop(((Integer) keyStackEntry
							.get(EventColumns.ackColumn)).intValue());
					if (changed) {
						keysToClear.add(keyEntry.getKey());
					}
				}
			}
		}
		for (Iterator it = keysToClear.iterator(); it.hasNext();) {
			int key = ((Integer) it.next()).intValue();
			List list = (List) entriesByKey.get(IntBox.valueOf(key));
			if (list != null && !list.isEmpty()) {
				// Drops the newest row and removes the stack entirely once empty, so getAllEntries
				// never sees empty lists.
				list.remove(list.size()-1);
				if (list.isEmpty())
					entriesByKey.remove(IntBox.valueOf(key));
			}
		}
		deferredKeys.removeAll(keysToClear);
	}

	/**
	 * Returns true only when the key's top row was PENDING and has been replaced with an ACTIVE
	 * copy; a missing or empty stack, a null top or any other state returns false.
	 */
	private boolean activateTop(int key) {
		List list = (List) entriesByKey.get(IntBox.valueOf(key));
		if (list == null || list.isEmpty()) {
			return false;
		}
		int topIdx = list.size() - 1;
		RowMap top = (RowMap) list.get(topIdx);
		if (top == null) {
			return false;
		}
		EventState topType = (EventState) top.get(EventColumns.titleColumn);
		if (top != null && topType == EventState.PENDING) {
			list.set(topIdx, top.set(EventColumns.titleColumn, EventState.ACTIVE));
			return true;
		}
		return false;
	}

	/**
	 * Builds a new list each call: stacks in ascending map order, each from oldest to newest row.
	 */
	public final List getAllEntries() {
		List allEntries = new ArrayList();
		Collection tables = entriesByKey.values();
		
		for (Iterator it = tables.iterator(); it.hasNext();) {
			List eventSet = (List) it.next();
			allEntries.addAll(eventSet);
		}
		return allEntries;
	}
}

/*
 * Turns a pair holding a buffer profile table and an index into a BufferProfile built from the
 * eight guaranteedQ0 to guaranteedQ7 values at that index. Loading from a ComponentId gives
 * BufferProfile.DEFAULT, and loading from Preferences is not supported.
 */
package portal.config.ethernet.ce;

import java.util.prefs.Preferences;

import unnamed.IntHolder;
import unnamed.ObjectRule;
import unnamed.Pair;
import unnamed.ResolvableLookup;
import unnamed.ComponentId;

import syviza.definition.Tables;

class BufferProfileConverter implements ResolvableLookup {
	@Override
	public ObjectRule resolve(Object modelData) {
		Pair dataPair = (Pair) modelData;
		// An index of -1 returns new BufferProfile(0) without a table lookup, so -1 never reaches
		// the column get calls.
		if (((Integer) dataPair._y)
				.intValue() == -1) {
			return new BufferProfile(0);
		}
		// The same _y index is read from each of the eight columns in order Q0 to Q7, and each
		// value is unwrapped from an IntHolder. For example, index 2 takes the third entry of
		// every column.
		return new BufferProfile(((IntHolder) ((Tables.BufferProfileTable) dataPair._x)
				.guaranteedQ0().get(((Integer) dataPair._y).intValue()))
				.intValue(), ((IntHolder) ((Tables.BufferProfileTable) dataPair._x)
				.guaranteedQ1().get(((Integer) dataPair._y).intValue()))
				.intValue(), ((IntHolder) ((Tables.BufferProfileTable) dataPair._x)
						.guaranteedQ2().get(
								((Integer) dataPair._y).intValue()))
				.intValue(), ((IntHolder) ((Tables.BufferProfileTable) dataPair._x)
						.guaranteedQ3().get(
								((Integer) dataPair._y).intValue()))
				.intValue(), ((IntHolder) ((Tables.BufferProfileTable) dataPair._x)
						.guaranteedQ4().get(
								((Integer) dataPair._y).intValue()))
				.intValue(), ((IntHolder) ((Tables.BufferProfileTable) dataPair._x)
						.guaranteedQ5().get(
								((Integer) dataPair._y).intValue()))
				.intValue(), ((IntHolder) ((Tables.BufferProfileTable) dataPair._x)
						.guaranteedQ6().get(
								((Integer) dataPair._y).intValue()))
				.intValue(), ((IntHolder) ((Tables.BufferProfileTable) dataPair._x)
						.guaranteedQ7().get(
								((Integer) dataPair._y).intValue()))
				.intValue());
	}

	@Override
	public Object load(ComponentId settingsVar) {
		return BufferProfile.DEFAULT;
	}

	@Override
	public Object load(Preferences prefs) {
		// This always throws, so callers must not load this value from Preferences.
		throw new UnsupportedOperationException();
	}
}

/*
 * Turns a (table, row) pair or a preferences node into a PolicerProfile. decodeEntry reads one row
 * of the policer schedule table. load(ComponentId) always yields the disabled profile, and
 * load(Preferences) rebuilds an enabled profile from stored integers.
 */
package portal.config.ethernet.ce;

import java.util.prefs.Preferences;

import unnamed.IntHolder;
import unnamed.ResolvableLookup;
import unnamed.Pair;
import unnamed.ObjectRule;
import unnamed.ComponentId;

import syviza.definition.PolicerColorMode;
import syviza.definition.PolicerCmd;
import syviza.definition.Tables;

/**
 * Converts between policer table rows or preferences and PolicerProfile.
 */
final class PolicerConfigCodec implements ResolvableLookup
	{
	  /**
	   * The pair's first element is the table and its second a boxed row index; a row below 0 or
	   * at least getRowCount(), e.g. -1 or 5 in a five-row table, gives DISABLED.
	   */
	  private static PolicerProfile decodeEntry(Pair entry)  {
	    Tables.PolicerScheduleTable table = (Tables.PolicerScheduleTable)entry._x;
	    int row;
	    if (((row = ((Integer)entry._y).intValue()) < 0) || (row >= table.getRowCount()))
	    {
	      return PolicerProfile.DISABLED;
	    }
	    try
	    {
	      PolicerColorMode colorMode = (PolicerColorMode)table.colorMode().valueAt(row);
	      int cir = ((IntHolder)table.trTcmCir().valueAt(row)).intValue();
	      int pir = ((IntHolder)table.trTcmPir().valueAt(row)).intValue();
	      PolicerCmd yellowCommand = (PolicerCmd)table.yellowCmd().valueAt(row);

	      int pbs = ((IntHolder)table.trTcmPbs().valueAt(row)).intValue();
	      int cbs = ((IntHolder)table.trTcmCbs().valueAt(row)).intValue();

	      PolicerCmd redCommand = (PolicerCmd)table.redCmd().valueAt(row);

	      // Fields are read in the order cir, pir, pbs, cbs, but the constructor takes cir, cbs,
	      // pir, pbs; keep this argument order when editing.
	      return new PolicerProfile(true, colorMode, cir, cbs, pir, pbs, yellowCommand, redCommand);
	    }
	    catch (NullPointerException exception)
	    {
	      // A missing cell makes the unboxing throw NullPointerException; the trace is printed and
	      // null is returned, so callers of resolve can get null.
	      exception.printStackTrace();
	    }
	    return null;
	  }

  public final ObjectRule resolve(Object value) {
    return decodeEntry((Pair)value);
  }

  public final Object load(ComponentId componentId) {
    return PolicerProfile.DISABLED;
  }

  public final Object load(Preferences preferences)  {
    // Each key falls back to 0 when absent, and the first argument is always true, so this path
    // never yields a disabled profile; key strings must match the stored names exactly.
    return new PolicerProfile(true, (PolicerColorMode)PolicerColorMode.TYPE.fromValue(preferences.getInt("colorAware", 0)), preferences.getInt("commitedInformationRate", 0), preferences.getInt("commitedBurstSize", 0), preferences.getInt("peakInformationRate", 0), preferences.getInt("peakBurstSize", 0), (PolicerCmd)PolicerCmd.policerCmd.fromValue(preferences.getInt("yellowCommand", 0)), (PolicerCmd)PolicerCmd.policerCmd.fromValue(preferences.getInt("redCommand", 0)));
  }
}

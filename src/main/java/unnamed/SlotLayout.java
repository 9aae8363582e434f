/*
 * Assigns grid positions to the port view models a PortTableFactory supplies, and looks them up
 * for settings. It can also return the cell one row above or below a setting's position.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class SlotLayout implements ResolverSource
{
	public SlotLayout(PortTableFactory factory, int rows, int statuses, int blanks)
    {
        final ViewModel[] tpps = factory.getTppPorts();
        // At most four TPP ports are placed, on row 1 in columns 1 to 4.
        for (int tppCount = 0; tppCount < tpps.length && tppCount < 4; ++tppCount)
        	cells.put(tpps[tppCount], new GridPosition(1, 1 + tppCount));
        final ViewModel[] ppps = factory.getPppPorts();
        // At most two PPP ports go on row statuses, spaced by max(1, min(tpps, 4) - 1). Four TPPs
        // put them in columns 1 and 4, three in 1 and 3, and two or fewer in 1 and 2.
        for (int pppCount = 0; pppCount < ppps.length && pppCount < 2; ++pppCount)
        	cells.put(
        		ppps[pppCount],
        		new GridPosition(statuses, 1 + (pppCount*Math.max(1, Math.min(tpps.length, 4) - 1))));
        final ViewModel[] oams = factory.getOamPorts();
        // OAM ports not already placed all share row statuses + 1, column 1.
        for (int oamCount = 0; oamCount < oams.length; ++oamCount)
            if (!cells.containsKey(oams[oamCount]))
        		cells.put(oams[oamCount], new GridPosition(statuses+1, 1));
    }

    public final GridPosition resolveForward(SettingsSource setting)
    {
        return (GridPosition)cells.get(setting);
    }
    public final GridPosition resolveBackward(SettingsSource ref)
    {
    	final GridPosition loc = resolveForward(ref);
    	return (ref.getFilter().isAscending())
		  ? new GridPosition(loc.row+1,loc.column)
		  : new GridPosition(loc.row-1,loc.column);
    }
    private final Map cells = new HashMap();
}

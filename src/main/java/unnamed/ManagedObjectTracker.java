/*
 * Tracks how much a ManagedValue has grown since the last reset. The target is a LongValueProperty
 * that takes the source's name and format. resetElapsed records the source's current value as the
 * baseline and sets the target to 0, and updateTarget then stores the difference. The static
 * helpers query four statistics fields and turn table rows into FormatOptions entries.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import syviza.definition.MibDefinitions;
import syviza.definition.ObjectDef;

public class ManagedObjectTracker {

	ManagedValue source;
	ManagedValue target;
	private StateListener2 listener;
   
	long lastTime;
	ChannelGroup2 owner;
   
	public ManagedObjectTracker(ChannelGroup2 group, ManagedValue source) {
		this.owner = group;
	    this.listener = new ObjectChangeListener(this);
	    this.source = source;
	    this.target = new LongValueProperty(this.source.getName());
	    this.target.setFormat(this.source.getFormat());
	    // The listener is registered last, after target and its format exist.
	    this.source.addManagedObjectChangeListener(this.listener);
	}
   
	public final ManagedValue getTarget() {
		return this.target;
	}
	
	public final void resetElapsed() {
		// The baseline is the source's value at this moment. For example, 1000 gives a target of
		// 0.
		this.lastTime = this.source.getValue();
		this.target.setValue(0L);
	}

	// Updates the target with the value gained since the last reset.
	static void updateTarget(final ManagedObjectTracker tracker) {
		// With baseline 1000, a source of 1250 gives 250. A source of 900 gives -100, which makes
		// the owner group stop everything instead of updating the target.
		final long elapsed = tracker.source.getValue() - tracker.lastTime;
		if (elapsed < 0L) {
			ChannelGroup2.stopAllAndSet(tracker.owner);
			return;
		}
		tracker.target.setValue(elapsed);
	}

	public ManagedObjectTracker() {
	}

	public static portal.publishers.ValueSource2 createStatsPublisher(final Scope o) {
		final portal.publishers.TableView data =
		   o.queryList(new ObjectDef[] {MibDefinitions.ENTRY_ID, MibDefinitions.ENTRY_MINOR, MibDefinitions.ENTRY_MAJOR, MibDefinitions.ENTRY_PARITY });
		
		return new portal.publishers.FunctionPublisher(new StatsFunction(data), data);
	}

	static List buildEntries(final portal.publishers.Table data) {
		final List entries = new ArrayList();
      
		for (int i = 0; i < data.getRowCount(); i++) {
			final int id = ((IntHolder) data.getValue(i, MibDefinitions.ENTRY_ID)).intValue();
			final int minor = ((IntHolder) data.getValue(i, MibDefinitions.ENTRY_MINOR)).intValue();
			final int major = ((IntHolder) data.getValue(i, MibDefinitions.ENTRY_MAJOR)).intValue();
			final int parity = ((IntHolder) data.getValue(i, MibDefinitions.ENTRY_PARITY)).intValue();

			// An id of 0 ends the scan, so rows after it are never read.
			if (id == 0)
				break;
			// A row whose entry fails to build is skipped with a printed message, and the scan
			// goes on to the next row.
			try {
				entries.add(new FormatOptions(major, minor, AuxParityType.fromValue(parity), id));
			} 
			catch (Exception ex) {
				System.out.println(Messages.statsEntryError.format(new String[0]) + " " +
	               ex.getMessage());
			}
		}
		return entries;
	}

   
}

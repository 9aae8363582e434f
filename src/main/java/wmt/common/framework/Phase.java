/*
 * Groups Steps into a named stage and tracks their completion with a DependantsTracker. Steps are
 * bound and initialised, then commitAll starts the tracker waiting on them. Step events reach
 * onEvent, which takes steps off the pending list and reports invalidity, name changes, progress
 * or completion to the PhaseOwner. resetAll zeroes the tracker's count and re-enters every step.
 */
package wmt.common.framework;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import unnamed.ContextValidator;

final class Phase implements Stage {
	private final String name;
	private final List tasks;
	private final DependantsTracker tracker;
	private PhaseOwner owner;
	
	public Phase(PhaseOwner owner, String name) {
		this.owner = owner;		
		tasks = new ArrayList();		
		tracker = new DependantsTracker();
		this.name = name;
	}

	public final void addStep(Step task) {		
		ContextValidator.requireNonNull(task);
		
		// Duplicates, judged by equals, are ignored, so the tracker counts each step only once.
		if (tasks.contains(task))
			return;
			
		tasks.add(task);
		tracker.add(task);
	}

	public final boolean isEmpty() {
		return tasks.isEmpty();
	}

	public final void addListener(TrackerListener listener) {
		tracker.addListener(listener);
	}

	public final void initializeAll() {
		for (Iterator it = tasks.iterator(); it.hasNext();) {
			Step task;
			task = (Step)it.next();
			task.bind(this);
			task.initialize();
		}
	}

	public final void enterAll() {
		for (ListIterator iterator = tasks.listIterator(); iterator.hasNext();) {
			((Step) iterator.next()).enter(this);
		}
	}

	/**
	 * This is the tracker's version, so after resetAll it is 0 while the steps are still held,
	 * until new steps are added.
	 */
	public final int getCount() {
		return tracker.getVersion();
	}

	public final void commitAll() {
		tracker.commit();
	}

	public final void exitAll() {
		for (ListIterator iterator = tasks.listIterator(); iterator.hasNext();) {
			((Step) iterator.next()).exit();
		}
	}

	public final void resetAll() {
		tracker.reset();
		enterAll();

		for (ListIterator iterator = tasks.listIterator(); iterator.hasNext();) {
			((Step) iterator.next()).reset();
		}
	}

	public final void completeAll() {
		for (Iterator it = tasks.iterator(); it.hasNext();) {
			((Step) it.next()).complete();
		}

		// clearAll empties the pending list and always fires completion, then drops the tracker's
		// listeners.
		tracker.clearAll();
	}

	public final void onEvent(PhaseEvent event) {
		switch (event.getKind()) {
			case 1:
				tracker.fireInvalidate();
				owner.onOwnedPhaseInvalid();
				break;
				
			case 0:
				tracker.remove(event.getSource());
				// If the removal emptied the pending list, remove has already sent completion to
				// the tracker's listeners and dropped them; here the steps are re-entered and the
				// owner is told. Event kinds not listed are ignored.
				if (tracker.isComplete()) {
					enterAll();
					owner.onOwnedPhaseComplete(this);
				}
				break;
				
			case 2:
				tracker.fireNamesChanged(event.getPayload());
				owner.onOwnedPhaseSnaphot();
				return;
				
			case 3:
				tracker.remove(event.getSource());
				owner.onOwnedPhaseProgress();				
				return;
		}				
	}
	
	public final String toString() {
		return new StringBuffer("Phase[\"").append(name).append("\"]").toString();
	}
}

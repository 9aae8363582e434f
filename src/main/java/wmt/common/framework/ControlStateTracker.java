/*
 * Records per-location control state and collects which locations changed between calls to reset.
 * The caller first declares the known locations with setLocations; applyPrimaryComponents,
 * applySecondaryComponents and setFlagged then update each location's LocationState and mark it
 * changed when its value moved. hasChanges, getChangedLocations and the two flags report what has
 * accumulated, and reset clears only those markers, not the stored states. Any location-specific
 * call for a location that setLocations did not add throws IllegalArgumentException.
 */
package wmt.common.framework;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.ContextValidator;
import wmt.common.app.AppPreferences;

/**
 * Class used to capture and compare state of a control over a period of time.
 */
public final class ControlStateTracker {
	/**
	 * Read once at construction as the negation of the preference; later preference changes do not
	 * affect it.
	 */
	final boolean isEnabled;
	/**
	 * Keys are exactly the locations from the last setLocations call; values keep their state
	 * across later calls for locations that stay.
	 */
	private final Map stateByLocation = new HashMap();
	/**
	 * Accumulates until reset, so repeated changes to one location are recorded once.
	 */
	private final Set changedLocations = new HashSet();
	/**
	 * Set by applyPrimaryComponents and modelChanged by applySecondaryComponents; both stay true
	 * until reset.
	 */
	private boolean sourceChanged = false;
	private boolean modelChanged = false;

	public ControlStateTracker() {
		isEnabled = !AppPreferences.isEngOduReady();
	}

	public final void setLocations(final PhysicalLocation[] physicalLocations) {
		ContextValidator.requireNonNullElements(physicalLocations, false);

		// This is a live view of the map's keys, so retainAll on it below removes map entries.
		final Set existingLocations = stateByLocation.keySet();
		final Set newLocations = new HashSet(Arrays.asList(physicalLocations));

		//noinspection CollectionDeclaredAsConcreteClass
		final HashSet addedLocations = new HashSet(newLocations);
		// Only locations that are new to the tracker are marked changed here; removed ones are
		// not.
		addedLocations.removeAll(existingLocations);
		for (final Iterator i = addedLocations.iterator(); i.hasNext();) {
			final PhysicalLocation location = (PhysicalLocation)i.next();
			markChanged(location);
		}

		// Drops the state of locations missing from the new array. Example: existing {A, B}, new
		// [B, C] drops A, keeps B's state, leaves existing {B}.
		existingLocations.retainAll(newLocations);
		// Continuing the example, {B, C} minus {B} leaves {C}, which gets a fresh LocationState;
		// duplicate array entries collapse in the set.
		newLocations.removeAll(existingLocations);
		for (final Iterator i = newLocations.iterator(); i.hasNext();) {
			final PhysicalLocation location = (PhysicalLocation)i.next();
			stateByLocation.put(location, new LocationState(this));
		}
	}

	private void markChanged(final PhysicalLocation location) {
		changedLocations.add(location);
	}

	/**
	 * Returns the sorted, known locations.
	 */
	public final PhysicalLocation[] getLocations() {
		final List list = new ArrayList(stateByLocation.keySet());
		// Relies on the locations' natural ordering, so the returned array is in a stable sorted
		// order.
		Collections.sort(list);
		return (PhysicalLocation[])list.toArray(new PhysicalLocation[list.size()]);
	}

	private LocationState getEntry(final PhysicalLocation key) {
		ContextValidator.requireNonNull(key);
		final LocationState state = (LocationState)stateByLocation.get(key);
		// Keys come only from setLocations, so an unknown location here means the call order was
		// not kept.
		if (state == null) {
			throw new IllegalArgumentException("Unknown location "+key);
		}
		return state;
	}

	public final void applyPrimaryComponents(final PhysicalComponent[] physicalComponents) {
		ContextValidator.requireNonNullElements(physicalComponents, false);
		// Walks the known locations, not the array, so array entries for unknown locations are
		// ignored.
		for (final Iterator i = stateByLocation.keySet().iterator(); i.hasNext();) {
			final PhysicalLocation location = (PhysicalLocation)i.next();
			// A known location with no matching component gets null, which is passed on as its new
			// primary.
			final PhysicalComponent component = findComponent(physicalComponents, location);
			final LocationState state = getEntry(location);
			// setPrimaryComponent reports whether the value differs from the stored one; only then
			// is the location marked.
			final boolean primaryChanged = state.setPrimaryComponent(component);
			if (primaryChanged) {
				markChanged(location);
				sourceChanged = true;
			}
		}
	}

	private static PhysicalComponent findComponent(final PhysicalComponent[] physicalComponents, final PhysicalLocation location) {
		for (int j = 0; j < physicalComponents.length; j++) {
			final PhysicalComponent component = physicalComponents[j];
			// Matching is by reference identity, so an equal but distinct PhysicalLocation
			// instance does not match.
			if (component.getPhysicalLocation() == location) {
				return component;
			}
		}
		return null;
	}

	public final PhysicalComponent getComponent(final PhysicalLocation location) {
		final LocationState state = getEntry(location);
		return state.getPrimaryComponent();
	}

	public final void applySecondaryComponents(final PhysicalComponent[] physicalComponents) {
		// Same walk as applyPrimaryComponents, but changes here raise modelChanged instead of
		// sourceChanged.
		for (final Iterator i = stateByLocation.keySet().iterator(); i.hasNext();) {
			final PhysicalLocation location = (PhysicalLocation)i.next();
			final PhysicalComponent component = findComponent(physicalComponents, location);
			final LocationState state = getEntry(location);
			final boolean secondaryChanged = state.setSecondaryComponent(component);
			if (secondaryChanged) {
				markChanged(location);
				modelChanged = true;
			}
		}
	}

	public final PhysicalComponent getSecondaryComponent(final PhysicalLocation location) {
		final LocationState state = getEntry(location);
		return state.getSecondaryComponent();
	}

	public final boolean setFlagged(final PhysicalLocation location, final boolean flagged) {
		final LocationState state = getEntry(location);
		// Setting the same flag value again returns false and leaves the location unmarked.
		final boolean changed = state.setFlagged(flagged);
		if (changed) {
			markChanged(location);
		}
		return changed;
	}

	/**
	 * Returns true if any entry is marked, false otherwise.
	 */
	public final boolean hasChanges() {
		return !changedLocations.isEmpty();
	}

	public final Set getChangedLocations() {
		// A copy, so a later reset does not empty a set the caller is still iterating.
		return new HashSet(changedLocations);
	}

	public final void reset() {
		// Per-location states are kept; only the change markers and both flags start over.
		changedLocations.clear();
		sourceChanged = false;
		modelChanged = false;
	}

	/**
	 * Returns the sourceChanged flag as reported to applyPrimary.
	 *
	 * @return the flag.
	 */
	public final boolean isSourceChanged() {
		return sourceChanged;
	}

	/**
	 * Returns the modelChanged flag as reported to applySecondary.
	 *
	 * @return the flag.
	 */
	public final boolean isModelChanged() {
		return modelChanged;
	}
}

/*
 * Immutable key of a RadioType and two Ranges, fit for hash-based collections because equals and
 * hashCode use the same three fields.
 */
package wmt.common.sensormodels;

import unnamed.ContextValidator;

import wmt.common.framework.RadioType;

public final class ModelKey {
	private RadioType framework;
	private Range first;
	private Range second;

	public ModelKey(RadioType framework, Range first, Range second) {
		// All three must be non-null, since equals and hashCode dereference them without checks.
		ContextValidator.requireNonNull(framework, first, second);
		this.framework = framework;
		this.first = first;
		this.second = second;
	}

	public final RadioType getFramework() {
		return this.framework;
	}

	public final Range getFirst() {
		return this.first;
	}

	public final Range getSecond() {
		return this.second;
	}

	/** The range of the active software and firmware, the one the component runs. */
	public final Range getEntry() {
		// Returns the same Range as getFirst.
		return this.first;
	}

	public final boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if ((o == null) || (getClass() != o.getClass())) {
			return false;
		}
		ModelKey other = (ModelKey) o;
		if (!this.first.equals(other.first)) {
			return false;
		}
		if (!this.second.equals(other.second)) {
			return false;
		}
		if (!this.framework.equals(other.framework)) {
			return false;
		}

		return true;
	}

	public final int hashCode() {
		// Example: field hashes 1, 2 and 3 give (1*29+2)*29+3 = 902.
		return (this.framework.hashCode() * 29 + this.first.hashCode()) * 29 + this.second.hashCode();
	}
}

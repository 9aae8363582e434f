package unnamed;

import portal.publishers.PublishedValue2;

/**
 * A published value that can be edited within a lower and upper bound and reports whether it was
 * modified.
 */
public interface ConfigurableValue2 extends PublishedValue2 {

	public abstract Object getValue();

	public abstract IntHolder getLowerBound();

	public abstract IntHolder getUpperBound();

	public abstract void setValue(Object value);

	public abstract void setBound(IntHolder boundary);

	public abstract boolean isModified();

	/** Whether a value has been read. */
	public abstract boolean hasValue();

	/** Whether the value can be read now. */
	public abstract boolean isAvailable();

	/** Whether the value lies within its bounds. */
	public abstract boolean isValid();

	/** The value as a number. */
	public abstract IntHolder getNumber();

	/** The mode the value is set in; 0 when none is set. */
	public abstract IntHolder getMode();

	/** The modifier applied to a timer value. */
	public abstract IntHolder getModifier();

	/** Index of the chosen option. */
	public abstract IntHolder getSelectedIndex();

	/** Whether a default option is defined. */
	public abstract boolean hasDefault();

	/** Index of the default option. */
	public abstract IntHolder getDefaultIndex();

}

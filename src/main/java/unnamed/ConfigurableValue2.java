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

}

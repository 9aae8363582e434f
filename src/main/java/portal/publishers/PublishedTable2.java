/*
 * Adapts a published value to the value source interface. Its value is the wrapped published value
 * itself. Editability, visibility, error state and listener attachment are forwarded to it, while
 * setting a value through matches is refused.
 */
package portal.publishers;

import unnamed.DescribedNode;
import unnamed.Refreshable3;

/**
 * Expose a published value as a value source whose value is the published
 * value itself.
 */
public class PublishedTable2 implements DescribedNode, ValueSource2 {
	private final PublishedValue2 source;

	public PublishedTable2(PublishedValue2 source) {
		// This check only runs when assertions are enabled.
		assert source != null;
		this.source = source;
	}

	public final Object getValue() {
		return source;
	}

	/**
	 * Always throws, whatever the argument; changes go through the cells instead.
	 */
	public final boolean matches(Object o) {
		throw new UnsupportedOperationException(
				"cannot set published table use get and set cells");
	}

	public boolean isEditable() {
		return source.isEditable();
	}

	public final boolean isVisible() {
		return source.isVisible();
	}

	public final ErrorList getState() {
		return source.getState();
	}

	public final void attach(Refreshable3 m) {
		source.attach(m);
	}

	public final void detach(Refreshable3 m) {
		source.detach(m);
	}

	public final boolean isActive() {
		return source.isActive();
	}

	public String getDescription() {
		return null;
	}

	public Object[] getChildren() {
		return new Object[] { source };
	}

	/**
	 * Returns the argument itself when it already is a value source, so adapters are not stacked;
	 * otherwise a new adapter is made.
	 */
	public static ValueSource2 wrap(PublishedValue2 d) {
		if (d instanceof ValueSource2) {
			return (ValueSource2)d;
		} else {
			return new PublishedTable2(d);
		}
	}
}

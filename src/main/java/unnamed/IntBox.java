package unnamed;

/**
 * A holder of one boxed integer, readable and replaceable under the short names get and set; its
 * static helpers box ints as ValueHolder3 does.
 */
public final class IntBox extends ValueHolder3 {

	public IntBox(final Object value) {
		super(value);
	}

	/** Same as boxInt. */
	public static Integer of(final int i) {
		return boxInt(i);
	}

	public final Object get() {
		return getValue();
	}

	public final void set(final Object value) {
		setValue(value);
	}
}

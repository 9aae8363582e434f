/*
 * FieldException that carries a PartList beside its message, either passed in ready-made or built
 * from a string array.
 */
package wmt.common.framework;

/**
 * Carries a message and a list of parts.
 */
public final class CompoundValue extends FieldException {
	private PartList parts;

	public CompoundValue(final String message, final PartList parts) {
		super(message);
		this.parts = parts;
	}

	public CompoundValue(final String message, final String[] parts) {
		super(message);
		this.parts = new PartList();
		// Each string becomes its own PartList, with a separator only between neighbours, so
		// {"a","b","c"} gives a, sep, b, sep, c, and an empty array gives an empty list.
		for (int i = 0; i < parts.length; i++) {
			if (i != 0) {
				this.parts.addSeparator();
			}
			this.parts.append(new PartList(parts[i]));
		}
	}

	public final PartList getParts() {
		return parts;
	}
}

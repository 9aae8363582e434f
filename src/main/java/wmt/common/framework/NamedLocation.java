package wmt.common.framework;

/**
 * Identifies a component in the system.  Uses a string
 * identifier whose form and meaning are form-specific.
 */
public final class NamedLocation implements Location {
	/**
	 * Never null; equality and hashing go only by this string.
	 */
	private final String name;

	/**
	 * Constructs an instance using the given string
	 * identifier. The string can be retrieved using the
	 * {@link #getName()} method.
	 *
	 * @param name the name. Not null.
	 *
	 * @exception NullPointerException if the name is null.
	 */
	public NamedLocation(final String name) {
		// Checked here so that equals and hashCode can use the name without null checks.
		if (name == null) {
			throw new NullPointerException();
		}
		this.name = name;
	}

	/**
	 * Returns the string identifier.
	 *
	 * @return the name. Never null.
	 */
	public String getName() {
		return name;
	}
	
	public String toString() {
		return name;
	}

	public String asString() {
		return name;
	}

	public String getId() {
		return name;
	}

	public String getPath() {
		return name;
	}

	public ContextId getContextId() {
		return ContextId.fromString(name);
	}

	public String getContextName() {
		return name;
	}

	public boolean equals(final Object o) {
		if (this == o) {
			return true;
		}
		// Only NamedLocation instances can be equal; other Location types never match, even with
		// the same text.
		if (!(o instanceof NamedLocation)) {
			return false;
		}
		final NamedLocation other = (NamedLocation) o;
		if (!name.equals(other.name)) {
			return false;
		}
		return true;
	}

	public int hashCode() {
		return name.hashCode();
	}
}

package unnamed;

/**
 * ConfigurableValue is a named, typed record that can be disabled; while
 * disabled its name and type are hidden.
 */
public final class ConfigurableValue
	implements SortableRecord {

	private String name;

	private InterfaceType type;

	private boolean enabled = true;

	private ValueLookup formatter;

	/**
	 * Construct the value.
	 * 
	 * @param type record type
	 * @param name record name
	 * @param formatter produces the value from type and name
	 */
	public ConfigurableValue(final InterfaceType type, final String name, final ValueLookup formatter) {
		super();
		ContextValidator.requireNonNull(type, name, formatter);
		this.type = type;
		this.name = name;
		this.formatter = formatter;
	}

	public final InterfaceType getPayload() {
		// While disabled, the payload reads as UNNUMBERED and the name as the none text.
		return this.enabled ? this.type : InterfaceType.UNNUMBERED;
	}

	public final String getKey() {
		return this.name;
	}

	public final String toString() {
		return this.enabled ? this.name : Messages.noneText.join(new String[0]);
	}

	public final boolean isValid() {
		return this.enabled;
	}

	public final void setEnabled(final boolean enabled) {
		this.enabled = enabled;
	}

	public final void setType(final InterfaceType type) {
		this.type = type;
	}

	public final void setName(final String name) {
		ContextValidator.requireNonNull(name);
		this.name = name;
	}

	public final int compareTo(final Object val) {
		if (val instanceof SortableRecord) {
			SortableRecord other;
			boolean b1;
			boolean b2;
			// Multi-row records sort after the other records.
			b1 = InterfaceType.isMultiRow(this.type);
			b2 = InterfaceType.isMultiRow(
					(other =
						(SortableRecord) val).getPayload());
			if (b1 != b2)
				return b1 ? 1 : -1;
			// Between two records of the same kind, multi-row ones compare by name and the others
			// by type.
			return InterfaceType.isMultiRow(other.getPayload()) ? this.name.compareTo(other.getKey()) : this.type.compareTo(other.getPayload());
		}
		// Non-record values compare as equal.
		return 0;
	}

	public final Object getValue() {
		// The value is looked up from the type and name, even while disabled.
		return this.formatter.lookup(this.type, this.name);
	}
}

package unnamed;

public final class NameHolder
{
	private final String value;

	public NameHolder(String value)
	{
		// The value is checked once here and is fixed afterwards.
		ContextValidator.requireNonNull(value);
		this.value = value;
	}

	public final String getValue()
	{
		return value;
	}

	/**
	 * The held value is the name itself.
	 */
	public final String getName()
	{
		return value;
	}
}

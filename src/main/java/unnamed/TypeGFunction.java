package unnamed;

/**
 * Publishes whether the bound terminal is protected, as resolved from its mode index.
 */
final class TypeGFunction
	implements portal.publishers.Evaluator2
{
	private ObjectBinding source;

	TypeGFunction(ObjectBinding binding)
	{
		source = binding;
	}

	public final Object evaluate(
			portal.publishers.ValueSource2[] sources)
	{
		return CalendarFormatter.toBoolean(source.isProtected());
	}
}

package unnamed;

/**
 * Publishes the line-rate mode of the bound terminal, looked up from its rate.
 */
final class TypeFFunction
	implements portal.publishers.Evaluator2
{
	private ObjectBinding source;

	TypeFFunction(ObjectBinding binding)
	{
		source = binding;
	}

	public final Object evaluate(
			portal.publishers.ValueSource2[] sources)
	{
		return Mode.forIndex(source.getRate());
	}
}

package unnamed;

// Returns a fixed value, ignoring its arguments.
final class CapturedValueFunction implements portal.publishers.Evaluator2
{
    private StatusIndicator value;

    /**
     * The owner argument is ignored.
     */
    CapturedValueFunction(CxSupplier owner, StatusIndicator d)
    {
        value = d;
    }

	public final Object evaluate(portal.publishers.ValueSource2 aobj[])
    {
        return value;
    }

}

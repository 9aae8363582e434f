/*
 * Operation over one integer source. operate wraps the source's value in a MinuteDuration together
 * with whether it equals expected. inverse writes a MinuteDuration's minutes back to the source.
 */
package unnamed;

final class ValueMatchOperation
	implements portal.publishers.Operation
{
	private portal.publishers.ValueSource2 source;
	private int expected;

	ValueMatchOperation(portal.publishers.ValueSource2 source, int expected)
	{
		this.source = source;
		this.expected = expected;
	}

	public final portal.publishers.PublishedValue2[] getOperands()
	{
		return (new portal.publishers.PublishedValue2[] {
			source
		});
	}

	public final void inverse(Object value)
	{
		MinuteDuration q = (MinuteDuration)value;
		source.matches(new IntHolder(q.minutes));
	}

	public final Object operate()
	{
		// For example, expected 5 and a source value of 5 give a flag of true.
		return new MinuteDuration(((IntHolder)this.source.getValue()).intValue(),
				((IntHolder)this.source.getValue()).intValue() == this.expected);
	}
}

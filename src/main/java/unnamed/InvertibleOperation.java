/*
 * A two-way operation on a line rate: operate pairs the current rate with a count from the panel's
 * publisher factory, and inverse writes a given rate back and revalidates the panel's
 * configuration table.
 */
package unnamed;

import portal.publishers.PublishedValue2;
import portal.publishers.Operation;
import portal.publishers.ValueSource2;
import wmt.common.framework.LineRate;

final class InvertibleOperation implements Operation
{
	private ValueSource2 value;

	private LineConfigPanel operation;

	InvertibleOperation(LineConfigPanel operation,
		ValueSource2 value)
	{
		this.operation = operation;
		this.value = value;
	}

	public final PublishedValue2[] getOperands()
	{
		// Lists the values operate and inverse read: the line rate, the config, the factory's
		// publisher and the flag source.
		return new PublishedValue2[]
		{
			this.value,
			this.operation.config,
			this.operation.publisherFactory.asPublisher(),
			this.operation.flagSource
		};
	}

	public final void inverse(Object value)
	{
		Pair result = (Pair)value;
		this.value.matches(result._x);
		LineConfigPanel.validateTable(
			(LineRate)result._x,
			this.operation.config,
			this.operation.publisherFactory,
			(LineType)this.operation.flagSource.getValue());
	}

	public final Object operate()
	{
		return Pair.create(
			this.value.getValue(),
			ValueHolder3
			.boxInt(this.operation.publisherFactory.firstCount(
				(LineRate)this.value.getValue(), (LineType)this.operation.flagSource.getValue())));
	}
}

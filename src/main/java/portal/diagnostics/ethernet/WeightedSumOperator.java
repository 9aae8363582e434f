package portal.diagnostics.ethernet;

import portal.publishers.Evaluator2;
import portal.publishers.Table;
import portal.publishers.ValueSource2;

import unnamed.IntHolder;

import syviza.definition.MibDefinitions;

/**
 * Sums the port rates of the port table, each weighted by its port status, and scales the sum by
 * the gated count converted from millionths to whole units. Rows whose rate or status is not known
 * add nothing. The first source gives the count, the second the table.
 */
final class WeightedSumOperator implements Evaluator2
{
	public final Object evaluate(ValueSource2[] sources)
	{
		IntHolder weight = ((IntHolder) sources[0].getValue()).divide(new IntHolder(1E06));
		Table table = (Table) sources[1].getValue();
		long sum = 0L;
		for (int i = 0; i < table.getRowCount(); i++)
		{
			Object rate = table.getValue(i, MibDefinitions.PORT_RATE);
			Object status = table.getValue(i, MibDefinitions.PORT_STATUS);
			if (rate instanceof Number && status instanceof Number)
			{
				sum += ((Number) rate).longValue() * ((Number) status).longValue();
			}
		}
		return new IntHolder(sum).multiply(weight);
	}
}

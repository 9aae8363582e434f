/*
 * Counts the rows of a port table whose enabled column is true and returns the count in an
 * IntHolder; an empty table gives zero, and the argument array is ignored.
 */
package unnamed;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;
import portal.publishers.Table;
import syviza.definition.ProtocolColumns;

final class CountTruePortsFunction
		implements Evaluator2
{
	CountTruePortsFunction(Table table)
	{
		ports = table;
	}

	public final Object evaluate(ValueSource2 publishers[])
	{
		int i = 0;
		int j = 0;
		while (j < ports.getRowCount())
		{
			if (((Boolean) ports.getValue(j, ProtocolColumns.enabledColumn)).booleanValue())
			{
				i++;
			}
			j++;
		}
		return new IntHolder(i);
	}

	private Table ports;
}

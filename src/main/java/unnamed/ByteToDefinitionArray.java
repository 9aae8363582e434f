/*
 * Converts the bytes of a ByteArrayKey into an array of port priority modes, one mode per byte,
 * read in order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import portal.publishers.Transformer2;
import syviza.definition.PortPriorityMode;
import wmt.common.app.DefinitionException;

final class ByteToDefinitionArray
	implements Transformer2
{
	ByteToDefinitionArray(CircuitPanel2 panel)
	{
	}

	public final Object transform(Object obj)
	    throws DefinitionException
	{
		ByteArrayKey holder = (ByteArrayKey)obj;
		List items = new ArrayList();
		byte bytes[] = holder.getBytes();
		int i = 0;
		do
		{
			// Reading stops at the first zero byte or at the end of the array. For example, bytes
			// {3, 1, 0, 2} yield two modes, and an empty array yields an empty result.
			if (i >= bytes.length || bytes[i] == 0)
				break;
			items.add(PortPriorityMode.priorityModeProperty.fromValue(bytes[i]));
			i++;
		} while (true);
		return (PortPriorityMode[])items.toArray(new PortPriorityMode[0]);
	}
}

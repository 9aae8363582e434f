/*
 * Evaluator listing the choices 1 to n, where n is the count mapped to the connectable of the
 * dialog's currently bound port; for example, a count of 3 gives [1, 2, 3]. A connectable with no
 * mapped count gives an empty list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Map;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;

final class ConnectionCountFunction implements Evaluator2
{
	private Map counts;
	private PropertyDialog owner;

	ConnectionCountFunction(PropertyDialog dialog, Map map)
	{
		owner = dialog;
		counts = map;
	}

	public final Object evaluate(ValueSource2 inputs[])
	{
		ArrayList list = new ArrayList();
		Integer count;
		if ((count = (Integer) counts.get(((PortInfo) owner.bindingAnchor.getValue()).getConnectable())) != null)
		{
			for (int i = 0; i < count.intValue(); i++)
			{
				list.add(ValueHolder3.boxInt(i + 1));
			}
		}
		return list;
	}
}

/*
 * Supplies the mapping's flag source as the single item to watch, and resolves to that source's
 * current Boolean value.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;

final class BooleanLookupRule implements ItemSource2
{
	public final Collection getItems(Mapping input)
	{
		Collection items = new ArrayList();
		items.add(input.getFlagSource());
		return items;
	}

	public final Object resolve(Object source, Mapping input)
	{
		return (Boolean)input.getFlagSource().getValue();
	}
}

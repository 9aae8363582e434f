package unnamed;

import java.util.EventObject;

/**
 * An event that carries nothing beyond its source.
 */
public final class ValueChangeEvent extends EventObject
{
	public ValueChangeEvent(Object source)
	{
		super(source);
	}
}

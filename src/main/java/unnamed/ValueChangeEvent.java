/*
 * Plain event carrying only its source, with no extra fields.
 */
package unnamed;

import java.util.EventObject;

public class ValueChangeEvent extends EventObject
{
	public ValueChangeEvent(Object source)
	{
		super(source);
	}
}

package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.prefs.Preferences;

/**
 * Settings that accept all text, save nothing and have no items; all instances are equal.
 * As an item selection it is the none entry of ItemPickerDialog: every item, no keys.
 */
public final class NullSettings implements Settings, ItemSelection
{
	public final boolean isValid(String text)
	{
		return true;
	}

	public final void save(Preferences preferences)
	{
	}

	public final String getName()
	{
		return "";
	}

	public final boolean isEnabled()
	{
		return true;
	}

	public final List getItems()
	{
		return new ArrayList();
	}

	public final boolean includes(String key)
	{
		return isValid(key);
	}

	public final boolean acceptsAll()
	{
		return isEnabled();
	}

	public final List getKeys()
	{
		return getItems();
	}

	public final int hashCode()
	{
		return getClass().hashCode();
	}

	public final boolean equals(Object o)
	{
		if (o == null) return false;

		return getClass().equals(o.getClass());
	}
}

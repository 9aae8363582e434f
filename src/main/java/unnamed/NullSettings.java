package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.prefs.Preferences;

/**
 * Settings that accept all text, save nothing and have no items; all instances are equal.
 */
public final class NullSettings implements Settings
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

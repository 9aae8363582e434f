package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The names registered for the session, in the order they came; the schedule selection marks the
 * rows whose name is among them. Each name is kept once.
 */
public final class NameRegistry
{
	private static final List names = new ArrayList();

	private NameRegistry()
	{
	}

	public static synchronized void register(String name)
	{
		if (name != null && !names.contains(name))
		{
			names.add(name);
		}
	}

	/** A copy of the registered names; empty when none is registered. */
	public static synchronized String[] getNames()
	{
		return (String[]) names.toArray(new String[names.size()]);
	}
}

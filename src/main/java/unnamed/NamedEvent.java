package unnamed;

import java.util.EventObject;

/**
 * An event that carries a message key with optional format arguments.
 */
public final class NamedEvent extends EventObject
{
	/** The key of a run that completed without warnings; keys are compared by reference. */
	public static final String SUCCESS = "Success";

	public static final String DEFAULT_MESSAGE = LocalizedText.success.format(new String[0]);

	private final String key;

	private final String[] args;

	public NamedEvent(Object s, String key)
	{
		this(s, key, null);
	}

	public NamedEvent(Object s, String key, String[] args)
	{
		super(s);
		// A key is required, but the arguments may be null.
		if (key == null)
		{
			throw new NullPointerException();
		}
		this.key = key;
		this.args = args;
	}

	public final String getKey()
	{
		return this.key;
	}

	public final String[] getArgs()
	{
		return this.args;
	}
}

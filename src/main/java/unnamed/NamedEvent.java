package unnamed;

import java.util.EventObject;

/**
 * An event that carries a message key with optional format arguments.
 */
public final class NamedEvent extends EventObject
{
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

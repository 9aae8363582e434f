/*
 * Fixed set of named levels, each pairing a display name with an integer code. The constructor is
 * private, so the five constants are the only instances.
 */
package unnamed;

public final class LogLevel
{
	public static final LogLevel GGET = new LogLevel("GGet", 2);
	public static final LogLevel NGET = new LogLevel("NGet", 5);
	public static final LogLevel GGET_NEXT = new LogLevel("GGetNext", 4);
	public static final LogLevel NGET_NEXT = new LogLevel("NGetNext", 6);
	public static final LogLevel GSET = new LogLevel("GSet", 8);

	private final String name;
	private final int code;

	private LogLevel(String name, int code)
	{
		this.name = name;
		this.code = code;
	}

	public final String getName()
	{
		return name;
	}

	public final int getCode()
	{
		return code;
	}

	public final String toString()
	{
		// Formats the level as its name followed by its code in brackets, for example GSet [8].
		return new StringBuffer().append(name).append(" [").append(code).append("]").toString();
	}
}

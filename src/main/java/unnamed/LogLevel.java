/*
 * Fixed set of named levels, each pairing a display name with an integer code. The constructor is
 * private, so the constants are the only instances.
 */
package unnamed;

public final class LogLevel
{
	public static final LogLevel GGET = new LogLevel("GGet", 2);
	public static final LogLevel NGET = new LogLevel("NGet", 5);
	public static final LogLevel GGET_NEXT = new LogLevel("GGetNext", 4);
	public static final LogLevel NGET_NEXT = new LogLevel("NGetNext", 6);
	public static final LogLevel GSET = new LogLevel("GSet", 8);
	// The code is the session type sent on the wire: 0 carries the log-on/off value, 3 asks for a
	// list with one response a row, and the others are gets (2, 4) or sets (8) as above.
	public static final LogLevel SESSION = new LogLevel("Session", 0);
	public static final LogLevel DEFAULT = new LogLevel("Default", 2);
	public static final LogLevel NORMAL = new LogLevel("Normal", 2);
	public static final LogLevel DETAILED = new LogLevel("Detailed", 8);
	// The first poll of a commit writes the refresh request; the repeat polls read its progress.
	public static final LogLevel FIRST_POLL = new LogLevel("FirstPoll", 8);
	public static final LogLevel REPEAT_POLL = new LogLevel("RepeatPoll", 2);
	public static final LogLevel POLL = new LogLevel("Poll", 2);
	public static final LogLevel STATUS = new LogLevel("Status", 2);
	public static final LogLevel RESPONSE = new LogLevel("Response", 2);
	public static final LogLevel LIST = new LogLevel("List", 3);
	public static final LogLevel SNAPSHOT = new LogLevel("Snapshot", 3);
	// A session task's write (its onSend request) sets the values it holds.
	public static final LogLevel initial = new LogLevel("Initial", 8);
	public static final LogLevel standard = new LogLevel("Standard", 2);
	public static final LogLevel extended = new LogLevel("Extended", 4);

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

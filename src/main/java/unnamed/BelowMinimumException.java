package unnamed;

/**
 * An IllegalArgumentException for a value set below its minimum.
 */
public final class BelowMinimumException extends IllegalArgumentException
{
	public BelowMinimumException(String message)
	{
		super(message);
	}
}

package unnamed;

/**
 * An IllegalArgumentException for a value set above its maximum.
 */
public final class InvalidArgumentException extends IllegalArgumentException
{
	public InvalidArgumentException(String message)
	{
		super(message);
	}
}

/*
 * Final, unchecked IllegalArgumentException subclass with an optional message.
 */
package unnamed;

public final class BadArgumentException extends IllegalArgumentException
{
	public BadArgumentException()
	{
	}

	public BadArgumentException(String message)
	{
		super(message);
	}
}

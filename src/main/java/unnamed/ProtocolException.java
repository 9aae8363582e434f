/*
 * Reports a decoding failure as an IOException, with either a fixed default message or the
 * caller's own message.
 */
package unnamed;

import java.io.IOException;

// Indicates that data from the node could not be decoded.
public final class ProtocolException extends IOException
{
	// Constructs a new instance of the exception.
	public ProtocolException()
	{
		super("An error occurred while decoding data from the node");
	}

	// Constructs a new instance of the exception.
	public ProtocolException(final String message)
	{
		super(message);
	}
}

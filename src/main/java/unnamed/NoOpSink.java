/*
 * Message listener that discards every message, whatever its host, level or text.
 */
package unnamed;

final class NoOpSink implements MessageListener
{
	public final void onMessage(String host, int level, String msg)
	{
	}
}

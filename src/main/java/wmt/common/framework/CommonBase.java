/*
 * Fixes the MessageReport flag to true, with or without an id.
 */
package wmt.common.framework;

public final class CommonBase extends MessageReport
{
	public CommonBase()
	{
		super(true);
	}

	public CommonBase(String id)
	{
		super(true, id);
	}
}

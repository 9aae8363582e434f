package wmt.common.framework;

public final class CommonBase extends AbstractCommonBase
{
	public CommonBase()
	{
		// Always passes true to the base class.
		super(true);
	}

	public CommonBase(String id)
	{
		super(true, id);
	}
}

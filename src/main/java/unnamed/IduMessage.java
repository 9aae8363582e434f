package unnamed;

import wmt.common.framework.EventOID;

final class IduMessage extends TerminalType
{
	public IduMessage()
	{
		// The code, description, event identifier and three numeric settings are passed to the
		// base type; their meaning is defined there.
		super(
			"IDU",
			Messages.IDU_DESCRIPTION.join(new String[0]),
			new EventOID("7.4.1.1"),
			4,
			1,
			1);
	}

	protected final wmt.common.framework.PortType[] createSlots()
	{
		// Six slots are returned; FIRST comes twice, once plain and once as secondary.
		return new wmt.common.framework.PortType[]
		{
			wmt.common.framework.PortType.FIRST,
			wmt.common.framework.PortType.FIRST.secondary(),
			wmt.common.framework.PortType.SECOND,
			wmt.common.framework.PortType.THIRD,
			wmt.common.framework.PortType.FOURTH,
			wmt.common.framework.PortType.FIFTH
		};
	}
}

/*
 * Defines the IDU terminal type from a fixed code, a localized description, an event id and three
 * numeric arguments passed to TerminalType. createSlots lists six locations in a fixed order, with
 * the first location appearing twice, once plain and once paired.
 */
package unnamed;

import wmt.common.framework.EventOID;

final class IduMessage extends TerminalType
{
	public IduMessage()
	{
		super(
			"IDU",
			Messages.IDU_DESCRIPTION.join(new String[0]),
			new EventOID("7.4.1.1"),
			4,
			1,
			1);
	}

	protected final wmt.common.framework.PhysicalLocation[] createSlots()
	{
		return new wmt.common.framework.PhysicalLocation[]
		{
			wmt.common.framework.PhysicalLocation.FIRST,
			wmt.common.framework.PhysicalLocation.FIRST.paired(),
			wmt.common.framework.PhysicalLocation.SECOND,
			wmt.common.framework.PhysicalLocation.THIRD,
			wmt.common.framework.PhysicalLocation.FOURTH,
			wmt.common.framework.PhysicalLocation.FIFTH
		};
	}
}

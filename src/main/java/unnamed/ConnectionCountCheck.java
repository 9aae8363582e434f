/*
 * Computes a Boolean from the user rows about administrators. In strict mode it is true only when
 * more than one row has the admin flag. Otherwise it is true when any admin row has an empty
 * disabled-flag string.
 */
package unnamed;

import portal.publishers.CombinedTable;
import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;
import wmt.common.app.UserInfo;

final class ConnectionCountCheck implements Evaluator2
{
	private CombinedTable table;

	ConnectionCountCheck(SnmpUserPanel panel, CombinedTable table)
	{
		this.table = table;
	}

	public final Object evaluate(ValueSource2[] sources)
	{
		if (UserInfo.getInstance().isStrictAdminCheck())
		{
			int valueInt = 0;
			for (int n = 0; n < table.getRowCount(); ++n)
			{
				if (
					((Boolean)
						table.getValue(n, SnmpUserPanel.adminFlag)).booleanValue()) ++valueInt;
			}
			return CalendarFormatter.toBoolean(valueInt > 1);
		}
		for (int n = 0; n < table.getRowCount(); ++n)
		{
			if (
				((String)
					table.getValue(n, SnmpUserPanel.disabledFlag)).length() == 0 && ((Boolean) table.getValue(n, SnmpUserPanel.adminFlag)).booleanValue()) return CalendarFormatter.toBoolean(true);
		}
		return CalendarFormatter.toBoolean(false);
	}
}

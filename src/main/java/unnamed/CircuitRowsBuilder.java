/*
 * Presents the non-empty rows of the panel's userFields table as display rows of SNMP users, and
 * writes an edited list back into that table of slots. getRows2 reads each user's name and level
 * and derives the per-user flags through UserInfo. filterRows places each incoming user in its
 * existing slot, matched by name, or else in the lowest empty slot, and then blanks the name of
 * every slot it did not fill. An empty name marks a free slot in both directions, so the two
 * methods agree on which rows are users.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;

import portal.publishers.Column;
import portal.publishers.Observable;
import portal.publishers.PublishedTable3;
import portal.publishers.RowMap;
import portal.publishers.RowSource;
import portal.publishers.ValueMap;
import wmt.common.app.UserInfo;
import syviza.definition.MibDefinitions;

final class CircuitRowsBuilder implements RowSource
{
	private SnmpUserPanel model;

	CircuitRowsBuilder(SnmpUserPanel panel)
	{
		model = panel;
	}

	public final Column[] getColumns3()
	{
		return new Column[] {SnmpUserPanel.disabledFlag, MibDefinitions.snmpUserName, SnmpUserPanel.readOnlyFlag, SnmpUserPanel.adminFlag, SnmpUserPanel.cryptoFlag, SnmpUserPanel.engineerFlag, SnmpUserPanel.indexFlag, SnmpUserPanel.disabledFlag, SnmpUserPanel.enabledFlag, SnmpUserPanel.visibleFlag, SnmpUserPanel.onlyAdminFlag, PublishedTable3.keyColumn};
	}

	public final Observable[] getChildSources()
	{
		return new Observable[] {model.userFields};
	}

	public final List getRows2()
	{
        List rows = new ArrayList();
        // number of configured users with administrator rights
        int err = 0;
        for (int n = 0; n < model.userFields.getRowCount(); ++n) {
			String username;
			if (!(username = (String) model.userFields.getValue(n, MibDefinitions.snmpUserName)).equals(""))
            {
				final int enabled = ((IntHolder) model.userFields.getValue(n, MibDefinitions.snmpUserLevel)).intValue();
                if (UserInfo.getInstance().isAdmin(enabled)) ++err;
            }
        }
        // u numbers only the users that are shown, so empty slots are skipped: users in slots 0
        // and 2 get indexes 0 and 1.
        int u = 0;
		for (int n = 0; n < model.userFields.getRowCount(); ++n)
        {
            final ValueMap row = new ValueMap();
			String username;
			if (!(username = (String) model.userFields.getValue(n, MibDefinitions.snmpUserName)).equals(""))
            {
				final int enabled = ((IntHolder) model.userFields.getValue(n, MibDefinitions.snmpUserLevel)).intValue();
                row.put(SnmpUserPanel.indexFlag, ValueHolder3.boxInt(u++));
                row.put(PublishedTable3.keyColumn, model.userFields.getValue(n, PublishedTable3.keyColumn));
                row.put(MibDefinitions.snmpUserName, username);
                row.put(SnmpUserPanel.enabledFlag, ValueHolder3.boxInt(enabled));
                row.put(SnmpUserPanel.readOnlyFlag, CalendarFormatter.toBoolean(UserInfo.getInstance().isReadOnly(enabled)));
                row.put(SnmpUserPanel.engineerFlag, CalendarFormatter.toBoolean(UserInfo.getInstance().isEngineer(enabled)));
                boolean daF = UserInfo.getInstance().isAdmin(enabled);
                row.put(SnmpUserPanel.adminFlag, CalendarFormatter.toBoolean(daF));
                // True only for a sole administrator: with one admin err is 1 and that row is
                // flagged; with two admins no row is.
                row.put(SnmpUserPanel.onlyAdminFlag, CalendarFormatter.toBoolean(daF && err == 1));
                row.put(SnmpUserPanel.cryptoFlag, CalendarFormatter.toBoolean(UserInfo.getInstance().isCrypto(enabled)));
                // The logged-in user's row gets an asterisk and every other row gets an empty
                // string.
                row.put(SnmpUserPanel.disabledFlag, username.equals(UserInfo.getInstance().getUserName()) && UserInfo.getInstance().isLoggedIn() ? "*" : "");
                // An empty password array means the password is unchanged, because filterRows
                // writes a password only when this array is non-empty.
                row.put(SnmpUserPanel.visibleFlag, new char[0]);
                rows.add(new RowMap(row));
            }
        }
        return rows;
    }

	public final List filterRows(List rows)
	{
		// existing maps each user name to its slot, and a name present in two slots keeps the
		// later slot; indexSet holds the free slots in ascending order.
		Map existing = new HashMap();
		SortedSet indexSet = new TreeSet();
		for (int n = 0; n < model.userFields.getRowCount(); ++n)
		{
			RowMap mapRow;
			String username = (String) model.userFields.getValue(n, MibDefinitions.snmpUserName);
			if ("".equals(username))
			{
				indexSet.add(ValueHolder3.boxInt(n));
			}
			else
			{
				existing.put(username, ValueHolder3.boxInt(n));
			}
		}
		Set valid = new HashSet();
		for (int n = 0; n < rows.size(); ++n)
		{
			RowMap mapRow;
			String username = (String) (mapRow = (RowMap) rows.get(n)).get(MibDefinitions.snmpUserName);
			char[] password = (char[]) mapRow.get(SnmpUserPanel.visibleFlag);
			Integer index;
			// A name not yet in the table takes the lowest free slot; when no free slot is left,
			// TreeSet.first throws NoSuchElementException.
			if ((index = (Integer) existing.get(username)) == null)
			{
				index = (Integer) indexSet.first();
				indexSet.remove(index);
			}
			// Two incoming rows with the same name resolve to the same slot, so the later row
			// overwrites the earlier one.
			valid.add(index);
			int enabled;
			enabled = ((Integer) mapRow.get(SnmpUserPanel.enabledFlag)).intValue();
            model.userFields.setValue(index.intValue(), MibDefinitions.snmpUserName, mapRow.get(MibDefinitions.snmpUserName));
            model.userFields.setValue(index.intValue(), MibDefinitions.snmpUserLevel, new IntHolder(enabled));
			if (password != null && password.length != 0) model.userFields.setValue(index.intValue(), MibDefinitions.snmpUserPassword, new String(password));
		}
		// Any slot not written above loses its name, which deletes users missing from the incoming
		// list and frees their slots.
		for (int n = 0; n < model.userFields.getRowCount(); ++n)
		{
			if (!valid.contains(ValueHolder3.boxInt(n))) model.userFields.setValue(n, MibDefinitions.snmpUserName, "");
		}
		return null;
	}

	public final Integer getCount()
	{
		// Counts every slot, empty ones included, not only the users that getRows2 returns.
		return ValueHolder3.boxInt(model.userFields.getRowCount());
	}
}

package unnamed;

import syviza.definition.ObjectDef;

/**
 * A request for one row of a table on a remote terminal: the terminal's address, the table's
 * object definition, the row and how long to wait, in milliseconds. Equal queries name the same
 * row, so a service can share the table it hands out for them.
 */
public final class RemoteQuery
{
	private final Object address;
	private final ObjectDef definition;
	private final DottedValue index;
	private final int timeout;

	private RemoteQuery(Object address, ObjectDef definition, DottedValue index, int timeout)
	{
		ContextValidator.requireNonNull(address, definition);
		this.address = address;
		this.definition = definition;
		this.index = index;
		this.timeout = timeout;
	}

	public static RemoteQuery create(Object address, ObjectDef definition, DottedValue index, int timeout)
	{
		return new RemoteQuery(address, definition, index, timeout);
	}

	public final Object getAddress()
	{
		return address;
	}

	public final ObjectDef getDefinition()
	{
		return definition;
	}

	public final DottedValue getIndex()
	{
		return index;
	}

	public final int getTimeout()
	{
		return timeout;
	}

	/**
	 * The timeout takes no part in equality.
	 */
	public final boolean equals(Object o)
	{
		if (!(o instanceof RemoteQuery))
		{
			return false;
		}
		RemoteQuery other = (RemoteQuery)o;
		return address.equals(other.address) && definition.equals(other.definition)
			&& ContextValidator.equalsNullSafe(index, other.index);
	}

	public final int hashCode()
	{
		return (address.hashCode() * 31 + definition.hashCode()) * 31 + (index == null ? 0 : index.hashCode());
	}
}

/*
 * Row store for a column with no real value: read yields the NO_VALUE sentinel, readEmpty yields
 * null, and matches accepts only that sentinel, compared by identity.
 */
package portal.publishers;

import unnamed.ViewFactory4;

public final class NullableValueHandler implements RowStore
{
	public final boolean matches(Column column, Object value)
	{
		if(value == ViewFactory4.NO_VALUE)
			return true;
		else
			return false;
	}

	public final Object read(Column column)
	{
		return ViewFactory4.NO_VALUE;
	}

	public final Object readEmpty(Column column)
	{
		return null;
	}
}

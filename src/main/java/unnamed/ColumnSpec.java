/*
 * Row accessor that reports four rows over the given columns, with every cell reading
 * Boolean.FALSE; the count is 4 whatever size is passed.
 */
package unnamed;

public final class ColumnSpec implements portal.publishers.RowAccessor
{
	private final int count;
	private portal.publishers.Column[] columns;

	public ColumnSpec(int size, portal.publishers.Column... result)
	{
		count = 4;
		columns = result;
	}

	public final Object getValue(int rowIndex, portal.publishers.Column column)
	{
		return Boolean.FALSE;
	}

	public final int size()
	{
		return count;
	}

	public final portal.publishers.Column[] getColumns2()
	{
		return columns;
	}
}

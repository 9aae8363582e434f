/*
 * Tests portal rows, either alone or together with an external row, and reports whether the filter
 * is empty.
 */
package unnamed;

public interface PortalFilter2
{

	boolean isEmpty();


	boolean accepts( portal.publishers.RowMap row );
	
	boolean accepts( portal.publishers.RowMap externalRow, portal.publishers.RowMap row );
	
};

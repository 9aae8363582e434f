package unnamed;

public interface BoundsProvider
{
	
	/**
	 * Both bounds are read per row; the spinner renderer dereferences the maximum without checking
	 * for null and takes a missing minimum as the cell's value.
	 */
	IntHolder getMinimum( int row );
	
	IntHolder getMaximum( int row );
	
};

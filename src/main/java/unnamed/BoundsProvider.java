package unnamed;

public interface BoundsProvider
{
	
	/**
	 * Both bounds are read per row; the spinner renderer dereferences them without checking for
	 * null.
	 */
	IntHolder getMinimum( int row );
	
	IntHolder getMaximum( int row );
	
};

package unnamed;

public interface BoundsProvider
{
	
	/**
	 * Both bounds are read per row; the spinner renderer dereferences them without checking for
	 * null.
	 */
	Count getMinimum( int row );
	
	Count getMaximum( int row );
	
};

package unnamed;

import java.util.List;

public interface ItemSource3 extends wmt.common.framework.ManagedService
{
	
	/**
	 * Get the list of items, optionally filtered.
	 */
	List getItems( boolean filtered );
	
	/**
	 * Get the number of items, optionally filtered.
	 */
	int getCount( boolean filtered );

};

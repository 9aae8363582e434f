package portal.publishers;

/**
 * Published object that can be synchronized with others.
 */
public interface Syncable 
	extends ErrorInfo 
{
	
	/**
	 * Prepares this object for synchronization.
	 */
	void wiggle();
	
	
	/**
	 * Synchronizes this object.
	 */
	void synchronize();
	
	
	/**
	 * Ends the synchronization of this object.
	 */
	void unwiggle();
	
	
}

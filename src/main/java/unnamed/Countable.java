package unnamed;

/**
 * A Refreshable3 that can also report its size.
 */
public interface Countable
    extends Refreshable3
{	  
    /**
     * @return the number of items in this Countable.
     */
	public int count();
}

package unnamed;

/**
 * A supplier of objects.
 */
public interface Supplier {
	
	/**
	 * Returns an object.
	 */
	Object get();

}

/*
 * Looks up a value by row index and column identifier.
 */
package unnamed;

public interface IndexedMapper
{
	Object lookup(int row, Object columnId);
}

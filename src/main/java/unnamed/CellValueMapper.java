package unnamed;

/**
 * Turns a cell's value into the value that is shown for it, given the cell's visibility.
 */
public interface CellValueMapper {

	Object map( int visibility, Object cellValue );
}

/*
 * Cell value mapper that returns the cell value unchanged for any visibility; the view options
 * argument is not stored.
 */
package unnamed;

final class PassThroughMapper
implements CellValueMapper {

	PassThroughMapper( ViewOptions viewOptions ) {
	}

	public final Object map( final int visibility, final Object cellValue ) {
		return cellValue;
	}

}

/*
 * Action cell that is editable only where the parent allows it and CircuitNames.isNone does not
 * hold for the value.
 */
package unnamed;

import portal.publishers.Column;

final class NonNoneEditor
extends ActionCell2 {

	NonNoneEditor( final Column column ) {
		super( column );
	}

	public final boolean isEditableAt( final Object value, final int rowIndex, final int columnIndex ) {
		return super.isEditableAt( value, rowIndex, columnIndex ) && !CircuitNames.isNone( value );
	}

}

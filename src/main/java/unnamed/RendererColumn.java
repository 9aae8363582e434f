/*
 * A table column that offers no editor. Every call to createRenderer returns the same
 * WrapperCellRenderer, which is built with this column, so all cells share one renderer.
 */
package unnamed;

import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

public final class RendererColumn extends DataColumn {

	private final WrapperCellRenderer renderer = new WrapperCellRenderer( this );


	protected RendererColumn( String id, portal.publishers.Column column, boolean optionalHeader ) {
		super( id, column, false );
	}


	/**
	 * Editors are not supported.
	 */
	public TableCellEditor createEditor() {
		return null;
	}
	
	
	/**
	 * Returns the shared cell renderer.
	 */
	public TableCellRenderer createRenderer() {
		return renderer;
	}

	
};

/*
 * Renders a table cell by building a new WrapperComponent from the column and the cell value cast
 * to PortConfig, instead of returning the label DefaultTableCellRenderer would configure.
 */
package unnamed;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

final class WrapperCellRenderer extends DefaultTableCellRenderer {

	private RendererColumn model;
	
	private WrapperCellRenderer(RendererColumn column, final byte marker) {
		this.model = column;
	}

	public Component getTableCellRendererComponent(final JTable table, final Object value, final boolean selected, final boolean focused, final int row, final int column) {
	      // A new component is built on every call, so no state carries over from one cell to the
	      // next. A value of another type fails the cast.
	      return new WrapperComponent(this.model, (PortConfig) value);
	}
	
    WrapperCellRenderer(RendererColumn column) {
        this(column, (byte)0);
     }
	
}

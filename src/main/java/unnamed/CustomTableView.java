/*
 * A table cell for one column, labelled with the localized used text, with a string converter, an
 * accept-all filter and a tooltip renderer, then setEditable(1, false).
 */
package unnamed;

import javax.swing.table.TableCellRenderer;

import portal.publishers.Column;

public final class CustomTableView extends EditableTableCell {
    public CustomTableView(Column column, StringComposer tooltipText) {
	super(LocalizedText.used.format(new String[0]),column,false,0,new StringConverter(),new AlwaysAcceptFilter2(),2,new TooltipCellRenderer(tooltipText));
	this.setEditable(1,false);
    }

    public final TableCellRenderer createRenderer() {
	return super.createRenderer();
    }
}

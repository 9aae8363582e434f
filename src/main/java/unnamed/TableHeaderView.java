package unnamed;

import java.awt.Component;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;

import javax.swing.JLabel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.TableColumnModelEvent;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

/**
 * A table header whose column headers may be live components (check boxes, buttons): a press on
 * such a column puts the column's header component over it, so that ColumnHeaderUI's mouse
 * handler can hand the press on to it.
 */
public class TableHeaderView extends JTableHeader {

    private Component activeComponent;

    public TableHeaderView(TableColumnModel columnModel) {
        super(columnModel);
    }

    public void updateUI() {
        super.updateUI();
        setUI(new ColumnHeaderUI());
    }

    /** The header component of the column last pressed, or null. */
    public Component getActiveComponent() {
        return activeComponent;
    }

    /**
     * Lays the header component of the given column over the column; true when that component
     * takes mouse events (a plain label does not).
     */
    public boolean dispatchColumnEvent(int column, MouseEvent event) {
        clearActiveComponent();
        TableColumn tableColumn = getColumnModel().getColumn(column);
        TableCellRenderer renderer = tableColumn.getHeaderRenderer();
        if (renderer == null)
            renderer = getDefaultRenderer();
        if (renderer == null)
            return false;
        Component component = renderer.getTableCellRendererComponent(getTable(),
                tableColumn.getHeaderValue(), false, false, -1, column);
        if (component == null || component instanceof JLabel || !component.isEnabled())
            return false;
        Rectangle bounds = getHeaderRect(column);
        add(component);
        component.setBounds(bounds);
        component.validate();
        activeComponent = component;
        return true;
    }

    private void clearActiveComponent() {
        if (activeComponent != null) {
            remove(activeComponent);
            activeComponent = null;
            repaint();
        }
    }

    public void columnMoved(TableColumnModelEvent event) {
        clearActiveComponent();
        super.columnMoved(event);
    }

    public void columnMarginChanged(ChangeEvent event) {
        clearActiveComponent();
        super.columnMarginChanged(event);
    }
}

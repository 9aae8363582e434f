package unnamed;

import java.awt.event.MouseEvent;

import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.JTableHeader;

import org.junit.Test;

/** A sortable table's header click (ColumnHeaderClickListener): one right of the last column sorts nothing. */
public class ColumnHeaderClickListenerTest {

    @Test
    public void aClickRightOfTheLastColumnIsIgnored() throws Exception {
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                JTableHeader header = new JTable(1, 1).getTableHeader();
                header.getColumnModel().getColumn(0).setWidth(50);
                header.setSize(200, 20);
                // no sort state is touched, so the listener needs no table view of its own
                new ColumnHeaderClickListener(null).mouseClicked(
                    new MouseEvent(header, MouseEvent.MOUSE_CLICKED, 0L, 0, 150, 10, 1, false));
            }
        });
    }
}

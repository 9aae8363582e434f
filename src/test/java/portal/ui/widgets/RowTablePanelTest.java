package portal.ui.widgets;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.List;

import javax.swing.SwingUtilities;

import org.junit.Test;

import portal.publishers.ConstantValue;
import unnamed.Refreshable3;

/**
 * The rows of an ordered list panel, moved by its arrow buttons.
 */
public class RowTablePanelTest {

    @Test
    public void moveDownWithNoRowSelectedLeavesTheRows() throws Exception {
        final List rows = Arrays.asList(new String[] {"a", "b"});
        final Object[] after = new Object[1];
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                RowTablePanel panel = new RowTablePanel();
                panel.rows = new ConstantValue(rows);
                // as the down button's binding listens while the panel shows
                panel.selectedRowValue.attach(new Refreshable3() {
                    public void getSources() {
                    }
                });
                // nothing is selected yet, which the down button allows
                new MoveDownAction(panel).run();
                after[0] = panel.rows.getValue();
            }
        });
        assertEquals(rows, after[0]);
    }
}

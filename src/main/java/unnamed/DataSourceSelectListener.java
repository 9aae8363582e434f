/*
 * Action listener tied to one index fixed at construction, which it passes to its StatusOwner's
 * select each time an action fires.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

    final class DataSourceSelectListener implements ActionListener {

    DataSourceSelectListener(final StatusOwner source, final int i) {
        dataSource = source;
        index = i;
    }

    @Override
    public final void actionPerformed(final ActionEvent e) {
        dataSource.select(index);
    }

    private StatusOwner dataSource;
    private int index;
}

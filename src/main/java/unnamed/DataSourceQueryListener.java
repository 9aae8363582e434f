/*
 * Action listener that asks its StatusOwner to query each time an action fires; the event itself
 * is ignored.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

    final class DataSourceQueryListener implements ActionListener {

    DataSourceQueryListener(final StatusOwner source) {
        dataSource = source;
    }

    @Override
    public final void actionPerformed(final ActionEvent e) {
        dataSource.query();
    }

    private StatusOwner dataSource;
}

/*
 * Action listener that calls startConnect on its StatusOwner each time an action fires, ignoring
 * the event.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

    final class DataSourceResetListener implements ActionListener {

    DataSourceResetListener(final StatusOwner source) {
        dataSource = source;
    }

    @Override
    public final void actionPerformed(final ActionEvent e) {
        dataSource.startConnect();
    }

    private StatusOwner dataSource;
}

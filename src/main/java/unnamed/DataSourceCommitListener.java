/*
 * Action listener that prints a trace line to standard output and then asks its StatusOwner to
 * commit, each time an action fires.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

    final class DataSourceCommitListener implements ActionListener {

    DataSourceCommitListener(final StatusOwner source) {
        dataSource = source;
    }

    @Override
    public final void actionPerformed(final ActionEvent e) {
        System.out.println("RadioCommitDataSource.actionPerformed");
        dataSource.commit();
    }

    private StatusOwner dataSource;
}

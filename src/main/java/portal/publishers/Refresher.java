/*
 * Listener that calls update() on its CompositeDataSource whenever getSources() is invoked.
 */
package portal.publishers;

import unnamed.Refreshable3;

final class Refresher implements Refreshable3 {
    private CompositeDataSource dataSource;

    Refresher(CompositeDataSource ds) {
        dataSource = ds;
    }

    public final void getSources() {
        dataSource.update();
    }
}

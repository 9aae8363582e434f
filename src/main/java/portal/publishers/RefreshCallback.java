/*
 * Callback that passes its owning table to ChooserTable.flush on each notification.
 */
package portal.publishers;

import unnamed.Refreshable3;

final class RefreshCallback implements Refreshable3 {
    private ChooserTable owner;

    RefreshCallback(ChooserTable owner) {
        this.owner = owner;
    }

    public final void getSources() {
        ChooserTable.flush(owner);
    }
}

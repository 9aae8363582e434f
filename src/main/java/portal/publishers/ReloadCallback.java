/*
 * Forwards each refresh callback to SwitchPublisher.refresh for the publisher given at
 * construction.
 */
package portal.publishers;

import unnamed.Refreshable3;

final class ReloadCallback implements Refreshable3 {

    private SwitchPublisher owner;

    ReloadCallback(SwitchPublisher k) {
        owner = k;
    }

    public final void getSources() {
        SwitchPublisher.refresh(owner);
    }

}

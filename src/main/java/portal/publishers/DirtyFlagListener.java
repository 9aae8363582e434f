/*
 * Fires the owning PublishedTable3's dispatcher on each notification. The dirty flag is set and
 * then cleared before firing, so every getSources call ends in one fire.
 */
package portal.publishers;

import unnamed.Refreshable3;

final class DirtyFlagListener implements Refreshable3 {
    private boolean dirty;

    private PublishedTable3 owner;

    private DirtyFlagListener(PublishedTable3 owner, byte unused) {
        this.owner = owner;
    }

    public final void getSources() {
        dirty = true;
        DirtyFlagListener _this;
        if (dirty) {
            {
                _this = this;
                _this.dirty = false;
                _this.owner.dispatcher.fire();
            }
        }
    }

    DirtyFlagListener(PublishedTable3 owner) {
        this(owner, (byte) 0);
    }
}

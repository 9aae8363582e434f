/*
 * Syncs the GuiManager's screen store with its last switch time on each call. While the exit
 * publisher is true the store is cleared and the clear is marked; the next call after that
 * republishes the switch time; otherwise a new switch time is stored, and when it differs from a
 * stored one a ServerChangeWorker starts unless the app is offline.
 */
package unnamed;

import wmt.common.framework.ZonedDate;

final class ServerSelectionUpdater implements Refreshable3 {
    private GuiManager model;

    ServerSelectionUpdater(GuiManager guiManager) {
        this.model = guiManager;
    }

    public final void getSources() {
        if ((Boolean) this.model.exitPublisher.getValue()) {
            this.model.screenStore.set(null);
            this.model.selectionCleared = true;
        } else if (this.model.selectionCleared) {
            this.model.lastSwitchTimePublisher.republish();
            this.model.selectionCleared = false;
        } else if (this.model.lastSwitchTimePublisher.hasValue()) {
            // The first time seen is stored without starting a worker.
            if (this.model.screenStore.get() == null) {
                this.model.screenStore.set(this.model.lastSwitchTimePublisher.getValue());
            } else if (!((ZonedDate) this.model.lastSwitchTimePublisher.getValue()).equals(this.model.screenStore.get())) {
                this.model.screenStore.set(this.model.lastSwitchTimePublisher.getValue());
                if (!wmt.common.app.AppPreferences.isOfflineMode()) {
                    new ServerChangeWorker(this.model).start();
                }
            }
        }
    }
}

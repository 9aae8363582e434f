/*
 * Runnable that, when run, updates the owner's publisher for the source cell's row, using the
 * enabledFlag key and the stored Integer.
 */
package unnamed;

/**
 * Publishes the value for the row of the source cell.
 */
final class DeferredNotification implements Runnable {
    private DeviceEventListener owner;
    private TableCellRef source;
    private Integer value;

    DeferredNotification(DeviceEventListener owner, TableCellRef source,
            Integer defaultRetryCountObject) {
        this.owner = owner;
        this.source = source;
        this.value = defaultRetryCountObject;
    }

    /**
     * The row is read from the source when this runs, not when it is constructed.
     */
    public final void run() {
        this.owner.publisher.update(this.source.getRow(),
            SnmpUserPanel.enabledFlag,
            this.value);
    }
}

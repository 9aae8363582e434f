/*
 * Runnable that, when run, makes the request for the item with its model if the item is queued at
 * that moment, and drops it otherwise.
 */
package unnamed;

    final class RefreshTask5 implements Runnable {

    RefreshTask5(final RefreshRequest request) {
        this.request = request;
    }

    @Override
    public final void run() {
        if (request.item.isQueued()) {
            request.model.makeRequest(request.item);
        } else {
            request.model.dropRequest(request.item);
        }
    }

    private RefreshRequest request;
}

/*
 * A refresh callback for the bridge's publisher. While the publisher is pending, it sets the value
 * 1; otherwise it restarts the publisher's timer and then polls.
 */
package unnamed;

final class ConnectionPoller implements Refreshable3 {
    private PublisherBridge session;

    ConnectionPoller(PublisherBridge bridge) {
        this.session = bridge;
    }

    public final void getSources() {
        if (this.session.publisher.isPending()) {
            this.session.publisher.setValue(ValueHolder3.boxInt(1));
        } else {
            this.session.publisher.getTimer().restart();
            this.session.publisher.poll();
        }
    }
}

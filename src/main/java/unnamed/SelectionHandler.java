/*
 * Turns a result event into a step of the connection state machine. It executes 1 only when the
 * event comes from the current request, carries code 0, and that request's transaction is not
 * ready; every other case executes 0.
 */
package unnamed;

final class SelectionHandler
    implements PortEventListener {

    private ConnectionStateMachine owner;

    SelectionHandler(final ConnectionStateMachine connectionstatemachine) {
        owner = connectionstatemachine;
    }

    public final void onEvent(final ResultEvent resultevent) {
        if (owner.getRequest() == null || !owner.getRequest().equals(resultevent.getSource())) {
            owner.execute(0);
            return;
        }
        if (resultevent.getCode() == 0) {
            final Transaction transaction;
            // A ready transaction has its entries described before step 0 runs.
            if ((transaction = owner.getRequest().getTransaction()).isReady()) {
                LocalizedText.refreshReplyProblems.format(new String[0]);
                transaction.describeEntries();
                owner.execute(0);
                return;
            }
            LocalizedText.refreshOk.format(new String[0]);
            owner.execute(1);
            return;
        } else {
            owner.execute(0);
            return;
        }
    }
}

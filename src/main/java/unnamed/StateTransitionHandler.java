/*
 * Tells the owner which state to execute after a result event. It passes 2 only when the event
 * comes from the owner's current request, the code is 0 and the transaction is not ready. Every
 * other case passes 0, including a missing request.
 */
package unnamed;

final class StateTransitionHandler implements PortEventListener {
    private StatusOwner owner;

    StateTransitionHandler(StatusOwner owner) {
        this.owner = owner;
    }

    public final void onEvent(ResultEvent event) {
        LocalizedText.saveReplyArrived.format(new String[0]);
        if (this.owner.getRequest() != null && this.owner.getRequest().equals(event.getSource())) {
            if (event.getCode() == 0) {
                final Transaction saveTrans = this.owner.getRequest().getTransaction();
                if (!saveTrans.isReady()) {
                    LocalizedText.saveOk.format(new String[0]);
                    this.owner.execute(2);

                } else {
                    LocalizedText.saveReplyProblems.format(new String[0]);
                    // A ready transaction after a zero code counts as a problem reply.
                    // describeEntries runs before the owner moves to 0.
                    saveTrans.describeEntries();
                    this.owner.execute(0);

                }

            } else {
                this.owner.execute(0);

            }

        } else {
            this.owner.execute(0);

        }

    }
}

package unnamed;

import syviza.definition.ObjectDef;

/**
 * A request for object values that a view controller drives: it asks for objects, is switched on
 * and off as the view shows and hides, and says whether an answer is pending or has arrived.
 */
public interface RequestStrategy {

    void request(ObjectDef[] objects, boolean send, TransactionSender handler);

    boolean isActive();

    void activate();

    void deactivate();

    boolean isReady();

    void addListener(TransactionSender handler);

    /** Sets the controller's forwarder that receives the answers and failures. */
    void handle(ViewControllerForwarder listener);
}

package portal.publishers;

import unnamed.SnmpErrorStatus;

/**
 * Listener notified of changed values and of failed requests.
 */
public interface ChangeListener2
{
    
    /**
     * Called with the changed value information.
     */
    void objectChanged(Object info);

    /**
     * Called with the status of a failed request.
     */
    void requestFailed(SnmpErrorStatus status);

}

/*
 * A callback contract with one method taking a ViewController and one taking a ContextId.
 */
package unnamed;

import wmt.common.framework.ContextId;

public interface EventHandler2
{

    public abstract void handleEvent(ViewController viewcontroller);

    public abstract void handleMessage(ContextId contextid);
}

/*
 * An event with a result code whose source is the stateful resource; getResult reads the
 * resource's state when it is called, not when the event was created.
 */
package unnamed;

import java.util.EventObject;

public final class ResultEvent
        extends EventObject
{
    public ResultEvent(StatefulResource event, int result)
    {
        super(event);
        this.code = result;
    }

    public final int getCode() { return this.code; }

    public final Transaction getResult() { return ((StatefulResource) this.getSource()).getState(); }

    private int code;
}

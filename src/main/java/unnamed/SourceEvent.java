/*
 * A plain EventObject that carries only its source and adds nothing.
 */
package unnamed;

import java.util.EventObject;

public final class SourceEvent extends EventObject
{
    public SourceEvent(Object source)
    {
        super(source);
    }
}

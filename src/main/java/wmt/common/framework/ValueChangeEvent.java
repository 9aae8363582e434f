/*
 * An event that carries a source and a text message; the message is stored without a null check.
 */
package wmt.common.framework;

import java.util.EventObject;

public final class ValueChangeEvent
        extends EventObject {
    
    public ValueChangeEvent(Object source, String message) {
        super(source);
        this.message = message;
    }
    
    public final String getMessage() {
        return message;
    }
    
    private final String message;
}

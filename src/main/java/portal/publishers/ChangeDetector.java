/*
 * Wraps an action so that it runs only when the source's editable flag differs from the flag seen
 * on the previous call.
 */
package portal.publishers;

import unnamed.CalendarFormatter;
import unnamed.ContextValidator;
import unnamed.Refreshable3;

/**
 * Runs an action only when the editable state of the source changes
 */ 
public final class ChangeDetector
    implements Refreshable3
{
    private final Refreshable3 action;
    private final PublishedValue2 source;
    /**
     * Holds the flag as a Boolean, null until the first call, so that it can be compared
     * null-safely with the current flag.
     */
    private Boolean last = null;
    
    
    /**
     * @param source
     * @param action
     */
    public ChangeDetector(PublishedValue2 source, Refreshable3 action) {
        this.source = source;
        this.action = action;
    }
    
    
    public final void getSources() {
        if (!ContextValidator.equalsNullSafe(
                this.last, CalendarFormatter.toBoolean(this.source.isEditable()))) {
            // The new flag is stored before the action runs, so a call back into getSources from
            // the action sees no change and does not run it again.
            this.last = CalendarFormatter.toBoolean(this.source.isEditable());
            this.action.getSources();
        }
    }

}

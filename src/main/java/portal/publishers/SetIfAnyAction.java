/*
 * Sets the list's inner value to true when any editable item currently holds true, and to false
 * otherwise; items that are not editable are skipped whatever their value.
 */
package portal.publishers;

import java.util.Iterator;

import unnamed.CalendarFormatter;
import unnamed.Refreshable3;

/**
 * Sets the inner value to true if any editable item has the value true
 */ 
final class SetIfAnyAction
    implements Refreshable3
{
    private ListValue source;

    
    SetIfAnyAction(ListValue source) {
            this.source = source;
    }

    public final void getSources() {
        boolean result = false;
        for (Iterator i = this.source.items.iterator(); i.hasNext(); ) {
            ValueSource2 iter = (ValueSource2) i.next();
            if (iter.isEditable()) {
              // Values of editable items must be Booleans; the scan stops at the first true.
              if (((Boolean) iter.getValue()).booleanValue()) {
                      result = true;
                      break;
              }
            }
        }
        // The inner value is set on every call, so a list with no editable true item resets it to
        // false.
        this.source.inner.matches(CalendarFormatter.toBoolean(result));
    }
    
}

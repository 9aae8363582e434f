package wmt.common.framework;

import java.util.Arrays;
import java.util.EventObject;

/**
 * This class defines an event that is published to interested listeners
 * so that they can be informed of progress in a particular
 * background activity. 
 * <p>
 * The event type is one of the following:
 * 0: progress event with totalToComplete/completed count update
 * 1: text progress event
 * 2, 3: success events
 * 4, 5: failure events
 * Clients should use the getType method to determine the event
 * type. For convenience, an isDone method determines
 * if the event represents the completion of an action (success
 * or failure). A getValues method provides the
 * string array carried by the event.
 * <p> 
 */

public final class TrackerEvent extends EventObject implements Cloneable {
    
    // total for progress events     
    private int total = 0;

    // completed count for progress events    
    private int completed = 0;

    // event type
    private int type;

    // various string values contained by this event
    private String[] values = null;

    /**
     * Constructor: TrackerEvent
     * @param source The object that constructed this event.
     */
    public TrackerEvent(Object source) {
        super(source);
    }

    /**
     * Method: getType
     * @return Returns the type.
     */
    public final int getType() {
        return type;
    }
    
    /**
     * Method: setType
     * @param type type of event
     */
    public final void setType(int type) {
        this.type = type;
    }    
    
    /**
     * Method: getTotal
     * @return Returns the total.
     */
    public final int getTotal() {
        return total;
    }
    
    /**
     * Method: setTotal
     * @param total total for progress events
     */
    public final void setTotal(int total) {
        this.total = total;
    }    
    
    /**
     * Method: getCompleted
     * @return Returns the completed.
     */
    public final int getCompleted() {
        return completed;
    }
    
    /**
     * Method: setCompleted
     * @param completed number this operation completed.
     */
    public final void setCompleted(int completed) {
        this.completed = completed;
    }    
    
    /**
     * Method: isDone
     * @return true if the event indicates that the operation
     * succeeded or failed
     */
    public final boolean isDone() {
        // Types 0 and 1 are the only types that are not done; any other type outside 2..5 trips
        // the assertion when assertions are enabled.
        boolean result = this.isSucceeded() || this.isFailed();
        assert result || 
               this.type == 0 ||
               this.type == 1;
        return result;
    }
    
    /**
     * Method: isSucceeded
     * @return true if the event indicates that the operation succeeded
     */
    public final boolean isSucceeded() {
        return this.type == 2 ||
        	   this.type == 3; 
    }
    
    /**
     * Method: isFailed
     * @return true if the event indicates that the operation failed
     */
    public final boolean isFailed() {
        return this.type == 5 ||
        	   this.type == 4;
    }

    /**
     * Method: has values
     * @return true if event holds string values
     */
    public final boolean hasValues() {
        // A non-null empty array counts as holding no values.
        return this.values != null && this.values.length > 0;
    }
    
    /**
     * Method: setValues
     * @param values to set
     */
    public final void setValues(String[] values) {
        this.values = values;
    }

    /**
     * Method: getValues
     * @return array of string values
     */
    public final String[] getValues() {
        return this.values;
    }
        
    /**
     * Method: getName
     * @return the name of the activity that sent this event, the text of its source.
     */
    public final String getName() {
        return String.valueOf(this.getSource());
    }

    /**
     * Method: clone
     * @return a clone of this object.
     */
    public final Object clone() {
        // The copy keeps the same source and gets its own values array, so changing the clone's
        // array leaves this event untouched; the strings themselves are shared.
        TrackerEvent result = new TrackerEvent(this.getSource());
        result.completed = this.completed;
        result.type = this.type;
        result.total = this.total;
        // A null values array stays null in the clone, which keeps hasValues and equals matching
        // the original.
        if (this.values != null) {
            result.values = new String[this.values.length];
            System.arraycopy(this.values, 0, result.values, 0, this.values.length);
        }
        return result;
    }
    
    /**
     * Method: equals
     * @param obj Object to compare this to
     * @return true if this object considered equal,
     * false otherwise.
     */
    public final boolean equals(Object obj) {
        
		// if this is the same...
        if (this == obj) {
            return true;
		}
        
        // if this object is not the right type...
        if (!(obj instanceof TrackerEvent)) {
            return false;
		}
        
        // cast straight up
        TrackerEvent other = (TrackerEvent) obj;
      
        // make sure the sources are the same
		if (this.getSource() != other.getSource()) {
			return false;
		}
        
        // make sure the completed counts are the same
        if (this.completed != other.completed) {
            return false;
        }
        
        // make sure the types are the same
        if (this.type != other.type) {
            return false;
        }
        
        // make sure the total is the same
        if (this.total != other.total) {
            return false;
        }
        
        // make sure the values are the same
        if (!Arrays.equals(this.values, other.values)) {
            return false;
        }
        
        // all the test are passed ok...
        return true;
    }

    /**
     * Method: hashCode
     * @return hash code representation for this object. 
     */
    public final int hashCode() {
        // The values array and source are left out of the hash; equal events still hash alike
        // because equals checks a superset of these fields. For example type 2, total 10,
        // completed 3 gives (2*29+10)*29+3 = 1975.
        int result = this.type;
        result *= 29;
        result += this.total;
        result *= 29;
        result += this.completed;
        return result;
    }

    /**
     * Method: toString
     * @return String debug representation.
     */
    public final String toString() {
        // The text shows the total under the name totalToComplete.
        StringBuffer sb = new StringBuffer();
        sb.append(super.toString()).append(" ").
        		append("[completed=").append(this.completed).append(" ").
        		append("totalToComplete=").append(this.total).append(" ").
        		append("type=").append(this.type).
        		append("]");
        return sb.toString();
    }
}

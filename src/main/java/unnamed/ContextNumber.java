/*
 * Value object for a numbered context slot from 1 to 10: it holds the number, a display label
 * built from message templates and the matching slot ContextId. Equality and hashing use the label
 * and context id, while ordering uses the number.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

import wmt.common.framework.ContextId;

public final class ContextNumber implements Comparable {

    private int number;
    private String label;
    private ContextId contextId;

    /**
     * Numbers 1 to 4 have their own label templates; every other valid number uses
     * CONTEXT_LABEL_N.
     */
    private static final Map labels;

    static {
        labels = new HashMap();
        labels.put(IntBox.boxInt(1), Messages.CONTEXT_LABEL_1);
        labels.put(IntBox.boxInt(2), Messages.CONTEXT_LABEL_2);
        labels.put(IntBox.boxInt(3), Messages.CONTEXT_LABEL_3);
        labels.put(IntBox.boxInt(4), Messages.CONTEXT_LABEL_4);
    }

    public ContextNumber(int number) {
        // Example: 2 joins CONTEXT_LABEL_2 with no arguments; 7 joins CONTEXT_LABEL_N with "7"; 0
        // or 11 throws IllegalArgumentException.
        if(number >= 1 && number <= 10) {
            this.number = number;
            if(labels.containsKey(IntBox.boxInt(number))) {
                this.label = ((StringComposer)labels.get(IntBox.boxInt(number))).join(new String[0]);
            } else {
                this.label = Messages.CONTEXT_LABEL_N.join(new String[] { String.valueOf(number) });
            }
            this.contextId = ContextId.fromSlot(number);
        } else {
            throw new IllegalArgumentException();
        }
    }

    /**
     * A non-slot id and a NumberFormatException from getNumber both become
     * IllegalArgumentException naming the id; an out-of-range number fails inside the constructor,
     * without a message.
     */
    public static ContextNumber fromContextId(ContextId contextId) {
        if(!contextId.isSlot()) {
            throw new IllegalArgumentException((new StringBuffer()).append("Context ID is not valid: ").append(contextId).toString());
        }
        try {
            return new ContextNumber(contextId.getNumber());
        }
        catch(NumberFormatException nfe) {
            throw new IllegalArgumentException((new StringBuffer()).append("Context ID is not valid: ").append(contextId).toString());
        }
    }

    public final boolean equals(Object obj) {
        if(this == obj) {
            return true;
        }
        if(!(obj instanceof ContextNumber)) {
            return false;
        }
        ContextNumber cp = (ContextNumber)obj;
        if(contextId != null ? !contextId.equals(cp.contextId) : cp.contextId != null) {
            return false;
        }
        if(label != null ? !label.equals(cp.label) : cp.label != null) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        int i = label == null ? 0 : label.hashCode();
        return 29 * i + (contextId == null ? 0 : contextId.hashCode());
    }

    public final ContextId getContextId() {
        return contextId;
    }

    public final String toString() {
        return label;
    }

    @Override
    public final int compareTo(Object other) {
        // A non-ContextNumber argument throws ClassCastException.
        return (new Integer(number)).compareTo(new Integer(((ContextNumber)other).number));
    }
}

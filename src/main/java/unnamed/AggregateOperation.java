package unnamed;

import java.util.Collection;
import java.util.Iterator;

import portal.publishers.ErrorList;
import portal.publishers.Operation;
import portal.publishers.PublishedValue2;
import portal.publishers.ValueSource2;

/**
 * Folds several published values into one answer: whether all of them can be used (are editable)
 * and the merged error state of all of them. As an operation over a time source and an object
 * stream, it publishes the stream's value while both are available.
 */
public final class AggregateOperation implements Operation {

    private final ValueSource2 timeSource;
    private final ValueSource2 objectStream;

    public AggregateOperation(ValueSource2 timeSource, ValueSource2 objectStream) {
        this.timeSource = timeSource;
        this.objectStream = objectStream;
    }

    /**
     * The stream's value once both operands can be used; null before that.
     */
    public Object operate() {
        if (!aggregate(getOperands())) {
            return null;
        }
        return objectStream.getValue();
    }

    public PublishedValue2[] getOperands() {
        return new PublishedValue2[] { timeSource, objectStream };
    }

    /**
     * Does nothing, so writes to the result are not sent back.
     */
    public void inverse(Object edited) {
    }

    /**
     * True when every value in the collection is editable; an empty collection gives true.
     */
    public static boolean allEnabled(Collection values) {
        for (Iterator iterator = values.iterator(); iterator.hasNext();) {
            if (!((PublishedValue2) iterator.next()).isEditable()) {
                return false;
            }
        }
        return true;
    }

    /**
     * True when every value in the array is editable; an empty array gives true.
     */
    public static boolean aggregate(PublishedValue2[] values) {
        for (int i = 0; i < values.length; i++) {
            if (!values[i].isEditable()) {
                return false;
            }
        }
        return true;
    }

    /** Same as aggregate(PublishedValue2[]). */
    public static boolean allAvailable(PublishedValue2[] values) {
        return aggregate(values);
    }

    /** Same as aggregate(PublishedValue2[]), for values listed one by one. */
    public static boolean isReady(PublishedValue2... values) {
        return aggregate(values);
    }

    /**
     * The error states of all values merged into one list, each error once, in the order the
     * values come.
     */
    public static ErrorList aggregate(Collection values) {
        ErrorList result = ErrorList.EMPTY;
        for (Iterator iterator = values.iterator(); iterator.hasNext();) {
            result = result.merge(((PublishedValue2) iterator.next()).getState());
        }
        return result;
    }
}

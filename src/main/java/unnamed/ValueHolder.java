package unnamed;

import portal.publishers.Column;
import portal.publishers.NamedColumn;

public class ValueHolder {

    /**
     * Each holder gets its own enabled column instance.
     */
    private final Column enabledPublisher = new NamedColumn(true);
    private Object value;

    public Column getEnabledPublisher() {
        return enabledPublisher;
    }

    public Object getValue() {
        return value;
    }

    /** Replaces the held value; text values are held as they are. */
    public void setValue(Object value) {
        this.value = value;
    }

    public ValueHolder(Object value) {
        this.value = value;
    }
}

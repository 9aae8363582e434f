package unnamed;

import portal.publishers.ValueSource2;
import syviza.definition.ObjectDef;
import wmt.common.framework.Locatable;

/**
 * Keeps a set of objects of one located unit read from the terminal at a polling rate, and calls
 * back when any of their values changes while it is enabled and active.
 */
public final class SyncWorker {
    private final PublisherSource source;
    private final Locatable locatable;
    private final ObjectDef[] types;
    private final DottedValue parent;
    private final Refreshable3 callback;
    private final Refreshable3 listener = new ChangeListener(this);
    private ValueSource2[] values;
    private Object[] lastValues;
    private int rate = 4000;
    private boolean enabled = true;
    private boolean active = true;
    private boolean changed;

    public SyncWorker(PublisherSource source, Locatable locatable, ObjectDef[] types, Refreshable3 callback) {
        this(source, locatable, types, null, callback);
    }

    /**
     * @param parent the instance of the objects, or null for the unit's single instance
     */
    public SyncWorker(PublisherSource source, Locatable locatable, ObjectDef[] types, DottedValue parent, Refreshable3 callback) {
        ContextValidator.requireNonNull(source, locatable);
        this.source = source;
        this.locatable = locatable;
        this.types = types;
        this.parent = parent;
        this.callback = callback;
    }

    /**
     * Starts reading the objects; does nothing while already started. Values the terminal's
     * objects already hold (read for an earlier start) are this start's first read.
     */
    public final void start() {
        synchronized (this) {
            if (values != null) {
                return;
            }
            wmt.common.framework.ContextId context = locatable.getLocation().getContextId();
            values = new ValueSource2[types.length];
            lastValues = new Object[types.length];
            for (int i = 0; i < types.length; i++) {
                ResourceRequest request = parent == null
                    ? ResourceRequest.ofContextPriority(context, types[i], rate)
                    : ResourceRequest.ofContextPersistent(context, types[i], parent, rate);
                values[i] = source.resolveQuery(request);
            }
            for (int i = 0; i < values.length; i++) {
                values[i].attach(listener);
            }
        }
        valuesChanged();
    }

    /** Stops reading; the values read so far are dropped. */
    public final synchronized void stop() {
        if (values == null) {
            return;
        }
        for (int i = 0; i < values.length; i++) {
            values[i].detach(listener);
        }
        values = null;
        lastValues = null;
    }

    /** Sets the polling period in milliseconds; a started worker asks again at the new rate. */
    public final void setRate(int rate) {
        boolean running;
        synchronized (this) {
            if (this.rate == rate) {
                return;
            }
            this.rate = rate;
            running = values != null;
        }
        if (running) {
            stop();
            start();
        }
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
        if (enabled) {
            valuesChanged();
        }
    }

    public final void setActive(boolean active) {
        this.active = active;
        if (active) {
            valuesChanged();
        }
    }

    /** Whether every object has been read. */
    public final synchronized boolean isLoaded() {
        if (values == null) {
            return false;
        }
        for (int i = 0; i < values.length; i++) {
            if (!values[i].hasValue()) {
                return false;
            }
        }
        return true;
    }

    /** Whether a value changed since the last call; the call clears the mark. */
    public final synchronized boolean hasChanged() {
        // a change waits until every value is read, as the values are copied together
        if (!isLoaded()) {
            return false;
        }
        boolean result = changed;
        changed = false;
        return result;
    }

    /** The value read for the object type, or null while it has none. */
    public final synchronized Object getValue(ObjectDef type) {
        if (values != null) {
            for (int i = 0; i < types.length; i++) {
                if (types[i] == type) {
                    return values[i].hasValue() ? values[i].getValue() : null;
                }
            }
        }
        return null;
    }

    /** Marks the values that differ from the ones last seen, then calls back. */
    final void valuesChanged() {
        synchronized (this) {
            if (values == null || !enabled || !active) {
                return;
            }
            for (int i = 0; i < values.length; i++) {
                Object value = values[i].hasValue() ? values[i].getValue() : null;
                if (value == null ? lastValues[i] != null : !value.equals(lastValues[i])) {
                    lastValues[i] = value;
                    changed = true;
                }
            }
        }
        if (callback != null) {
            callback.getSources();
        }
    }

    /** Passes a change of any read value on to the worker. */
    static final class ChangeListener implements Refreshable3 {
        private final SyncWorker worker;

        ChangeListener(SyncWorker worker) {
            this.worker = worker;
        }

        public final void getSources() {
            worker.valuesChanged();
        }
    }
}

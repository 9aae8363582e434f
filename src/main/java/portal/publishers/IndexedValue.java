package portal.publishers;

import unnamed.Refreshable3;
import unnamed.ValueNode;

/**
 * Publishes one fixed row of an indexed source as a scalar value; all state queries are forwarded
 * to the source.
 */
public final class IndexedValue implements ValueNode, ValueSource2 {

    /**
     * Constructor for the IndexedValue object
     *
     * @param model source
     * @param index index
     */
    public IndexedValue(IndexedSource model, int index) {
        this.model = model;
        this.index = index;
        // The binding listens to the whole source, so listeners are refreshed on any change to the
        // source, not only to this row.
        binding = new PublishedValue(model, new DirtyTableListener(this));
    }

    private final IndexedSource model;

    private final int index;

    final PublishedValue binding;

    /**
     * Gets the value attribute of the IndexedValue object
     *
     * @return The value value
     */
    public final Object getValue() {
        return model.getValue(index);
    }

    /**
     * Writes the value into the source at this index.
     *
     * @param v object value
     * @return whether the source accepted the value
     */
    public final boolean matches(Object v) {
        return model.setValue(index, v);
    }

    /**
     * Gets the editable attribute of the IndexedValue object
     *
     * @return The editable value
     */
    public final boolean isEditable() {
        return model.isEditable();
    }

    /**
     * Gets the visible attribute of the IndexedValue object
     *
     * @return The visible value
     */
    public final boolean isVisible() {
        return model.isVisible();
    }

    /**
     * Gets the state attribute of the IndexedValue object
     *
     * @return The state value
     */
    public final ErrorList getState() {
        return model.getState();
    }

    /**
     * @param m model
     */
    public final void attach(Refreshable3 m) {
        binding.attach(m);
    }

    /**
     * @param m model
     */
    public final void detach(Refreshable3 m) {
        binding.detach(m);
    }

    /**
     * Gets the activated attribute of the IndexedValue object
     *
     * @return The activated value
     */
    public final boolean isActive() {
        return binding.isActive();
    }

    /**
     * Gets the description attribute of the IndexedValue object
     *
     * @return The description value
     */
    public final String getDescription() {
        // The leading space is part of the description, for example " index3" for index 3.
        return " index" + index;
    }

    /**
     * Gets the children attribute of the IndexedValue object
     *
     * @return The children value
     */
    public final Object[] getChildren() {
        // The only child is the underlying source, so tree walks see the source rather than this
        // row.
        return new Observable[]{model};
    }

}

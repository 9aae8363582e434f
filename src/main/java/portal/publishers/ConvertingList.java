/*
 * Presents an IndexedSource through a Converter. Reads convert each source value, writes revert
 * the value before storing it, and row count, editability, visibility and state pass straight to
 * the source. Observers attach to a PublishedValue built from the source and an UpdateTrigger for
 * this list, and flush refreshes that published value.
 */
package portal.publishers;

import unnamed.Refreshable3;

public final class ConvertingList implements IndexedSource {
    private final IndexedSource source;

    /**
     * Package-visible so that the static flush can reach it.
     */
    final PublishedValue published;

    private final Converter converter;

    public ConvertingList(IndexedSource source, Converter converter) {
        this.source = source;
        this.converter = converter;
        published = new PublishedValue(source, new UpdateTrigger(this));
    }

    public final Object getValue(int index) {
        Object obj;
        try {
            // Any Exception from reading or converting is printed, and the cell reads as null
            // instead of propagating.
            obj = converter.convert(source.getValue(index));
        } catch (Exception e) {
            e.printStackTrace();
            obj = null;
        }
        return obj;
    }

    public final boolean setValue(int index, Object value) {
        // Reverting is not guarded, so a converter failure on write reaches the caller.
        return source.setValue(index, converter.revert(value));
    }

    public final int getRowCount() {
        return source.getRowCount();
    }

    public final boolean isEditable() {
        return source.isEditable();
    }

    public final boolean isVisible() {
        return source.isVisible();
    }

    public final ErrorList getState() {
        return source.getState();
    }

    public final void attach(Refreshable3 m) {
        published.attach(m);
    }

    public final void detach(Refreshable3 m) {
        published.detach(m);
    }

    public final boolean isActive() {
        return published.isActive();
    }

    // Pushes a change notification through the published value.
    static void flush(ConvertingList list) {
        list.published.refresh();
    }
}

package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * An address field whose address is the field's item: the handlers added to it are told each time
 * a valid edit changes the address.
 */
public final class MatchingTextField extends IpAddressField {

    private final List handlers = new ArrayList();

    public MatchingTextField(ValueMatcher matcher) {
        super(matcher);
    }

    public final void addChangeHandler(DataListener handler) {
        handlers.add(handler);
    }

    public final ItemType getItem() {
        return getAddress();
    }

    public final void setItem(ItemType item) {
        setAddress(item);
    }

    /** Whether the text is a well-formed address that the matcher accepts. */
    public final boolean isValueValid() {
        return getValid();
    }

    protected final void onAddressChanged() {
        SourceEvent event = new SourceEvent(this);
        for (Iterator i = new ArrayList(handlers).iterator(); i.hasNext();) {
            ((DataListener) i.next()).onDataChanged(event);
        }
    }
}

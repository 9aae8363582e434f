package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Describes a configuration source by the list of items it offers; shown as that list.
 */
final class ListDescriptor extends portal.publishers.Descriptor {

    private final List items;

    ListDescriptor(ArrayList items) {
        this.items = items;
    }

    public final String toString() {
        return items.toString();
    }
}

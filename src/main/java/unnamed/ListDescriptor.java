package unnamed;

import java.util.ArrayList;
import java.util.List;

import portal.publishers.Operation;
import portal.publishers.PublishedValue2;

/**
 * Describes a configuration source by the list of items it offers; shown as that list. As the
 * source of an empty strategy key it is an operation whose result is that list, read from no
 * operands and never written back.
 */
final class ListDescriptor extends portal.publishers.Descriptor implements Operation {

    private final List items;

    ListDescriptor(ArrayList items) {
        this.items = items;
    }

    public final Object operate() {
        return items;
    }

    public final PublishedValue2[] getOperands() {
        return new PublishedValue2[0];
    }

    public final void inverse(Object edited) {
    }

    public final String toString() {
        return items.toString();
    }
}

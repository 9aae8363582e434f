package unnamed;

import java.util.ArrayList;
import java.util.List;

import wmt.common.framework.ItemFilter;

/**
 * A filter made of a list of items: an item passes when the list holds it, or, for an excluding
 * filter, when the list does not hold it.
 */
final class ListItemFilter implements ItemFilter {

    private final List items;

    private final boolean excluding;

    ListItemFilter(List items, boolean excluding) {
        this.items = new ArrayList(items);
        this.excluding = excluding;
    }

    public final boolean contains(Object item) {
        return items.contains(item) != excluding;
    }
}

package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A named group of items with a list of indexed string values.
 */
public final class SlotGroup {
    private final String name;
    private final List items;
    private final List values;

    public SlotGroup(final String t_name) {
        this.items = new ArrayList();
        this.values = new ArrayList();
        this.name = t_name;
    }

    public final String getName() {
        return this.name;
    }


    /**
     * Adds an item to the group. Duplicates will be ignored.
     *
     */
    public final void addItem(final wmt.common.components.LineStyle t_item) {
        // Membership is checked with equals, so equal items are stored once and insertion order is
        // kept.
        if (!this.items.contains(t_item)) {
            this.items.add(t_item);
        }
    }

    /**
     * The live list is returned, so callers can change the group's contents.
     */
    public final List getItems() {
        return this.items;
    }

    public final List getValues() {
        return this.values;
    }

    /**
     * Stores a value at the given index, filling the list with nulls up to
     * that index. A value already stored there must equal the new one.
     *
     * @param t_index index of the value
     * @param t_value value to store
     */
    public final void setValue(final int t_index, final String t_value) {
        // Setting index 3 on an empty list first adds nulls at 0 to 3, so the list grows to 4.
        while (this.values.size() <= t_index) {
            this.values.add(null);
        }

        // A stored value may only be overwritten by an equal one; this is checked only when
        // assertions are enabled.
        assert this.values.get(t_index) == null
                || this.values.get(t_index).equals(t_value);

        this.values.set(t_index, t_value);
    }
}

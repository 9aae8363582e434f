package portal.publishers;

import java.util.List;

/**
 * True while any of a list of boolean sources that has a value is true, as SetIfAnyAction works
 * it out.
 */
final class ListValue {
    final List items;
    final PublishedValue inner;

    ListValue(List items) {
        this.items = items;
        inner = new PublishedValue((Observable[]) items.toArray(new Observable[0]), new SetIfAnyAction(this));
    }
}

package unnamed;

import java.util.Map;

/**
 * A range of values drawn as a link between two places, each end held by its own layout: the
 * ends, the group that the range belongs to and the range's bounds, by which links are ordered
 * and placed.
 */
public final class TwinRange {
    final LinkEndpoint first;
    final LinkEndpoint second;
    private final Map.Entry group;
    private final int min;
    private final int max;

    public TwinRange(ItemLayout firstLayout, ItemLayout secondLayout, Map.Entry group, int min, int max) {
        this.group = group;
        this.min = min;
        this.max = max;
        this.first = new LinkEndpoint(this, firstLayout);
        this.second = new LinkEndpoint(this, secondLayout);
    }

    /** Whether both ends sit in layouts of the same level. */
    public final boolean sidesMatch() {
        return first.engine.compareLevel(second.engine) == 0;
    }

    /** Whether the first end is shown. */
    public final boolean firstActive() {
        return first.isActive();
    }

    /** Whether either end is shown. */
    public final boolean activeSideFlag() {
        return first.isActive() || second.isActive();
    }

    /** Orders by the width of the range, narrower first, then by its lower bound. */
    public final int compareSpan(TwinRange other) {
        int span = max - min;
        int otherSpan = other.max - other.min;
        if (span != otherSpan) {
            return span < otherSpan ? -1 : 1;
        }
        return min < other.min ? -1 : (min == other.min ? 0 : 1);
    }

    public final int minValue() {
        return min;
    }

    /** Whether the range starts at zero, which is drawn at the top of its layout. */
    public final boolean hasZeroStart() {
        return min == 0;
    }

    /** The group the range belongs to: its key and its value. */
    public final Map.Entry firstGroup() {
        return group;
    }
}

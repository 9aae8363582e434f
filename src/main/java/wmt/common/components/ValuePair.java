package wmt.common.components;

/**
 * Two values read together, such as the first and second value of one channel.
 */
public final class ValuePair {
    private final Object first;

    private final Object second;

    public ValuePair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    public final Object getFirst() {
        return first;
    }

    public final Object getSecond() {
        return second;
    }
}

package unnamed;

/**
 * A fixed list of whole numbers, such as the port counts published for one channel type.
 */
public final class ValueList {
    private final int[] values;

    public ValueList(int[] values) {
        this.values = values.clone();
    }

    public final int get(int index) {
        return values[index];
    }

    public final int size() {
        return values.length;
    }
}

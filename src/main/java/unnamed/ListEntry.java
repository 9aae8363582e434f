package unnamed;

/**
 * One entry of a list, holding the value that is shown for it.
 */
public final class ListEntry {

    private final Object displayValue;

    public ListEntry(Object displayValue) {
        this.displayValue = displayValue;
    }

    public final Object getDisplayValue() {
        return displayValue;
    }
}

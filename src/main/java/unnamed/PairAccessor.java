package unnamed;

/**
 * Holds a value and a selection that are read and written as one pair on the terminal.
 */
public interface PairAccessor {

    Value getFirst();

    Selection getSecond();

    /** Takes the pair as the terminal reports it. */
    void setPair(Value value, Selection selection);
}

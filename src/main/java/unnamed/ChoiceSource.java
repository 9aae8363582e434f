package unnamed;

/**
 * Offers the values a table cell may be changed to, worked out from the cell's current value.
 */
public interface ChoiceSource {

    Object[] enumerateCandidates(int col, int row);
}

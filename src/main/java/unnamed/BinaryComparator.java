package unnamed;

/**
 * The six comparisons between two values.
 */
public enum BinaryComparator {
	lt, gt, lte, gte, equal, not_equal
}

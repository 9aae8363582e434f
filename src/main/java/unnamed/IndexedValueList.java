package unnamed;

/**
 * The limits of a combo column, one a row: the largest count that may be chosen in a row is the
 * score its resolver gives that row.
 */
final class IndexedValueList implements CountLimit {

	private final RowScoreLookup scores;

	IndexedValueList(final TableCellEditorRenderer column, final IndexResolver resolver) {
		this.scores = new RowScoreLookup(column, resolver);
	}

	public final int maxFor(final int row) {
		return scores.scoreAt(row);
	}
}

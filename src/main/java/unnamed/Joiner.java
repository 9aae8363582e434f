package unnamed;

import portal.publishers.Column;
import portal.publishers.ValueSource2;
import portal.publishers.ValueTable;

/**
 * A rule that joins the cells of one column of two rows that share a key, either of which may be
 * missing, into a pair: the joined value and its change state.
 */
public interface Joiner {

	Pair join(Column column, ValueTable first, ValueTable second, ValueSource2 source);
}

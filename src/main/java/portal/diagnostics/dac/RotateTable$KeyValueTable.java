/*
 * Declares a two-column table made of a key and a value.
 */
package portal.diagnostics.dac;

import portal.publishers.BracketedCell;
import portal.publishers.TableColumns;

public interface RotateTable$KeyValueTable extends TableColumns {
	BracketedCell key();
	BracketedCell value();
}

package portal.config.ethernet.ce;

import portal.publishers.Column;
import portal.publishers.NamedColumn;

/**
 * The column of a port row that holds the messages, a list of SeverityMessage, about a label the
 * row shares with another port.
 */
final class DuplicatePortLabels {
	/** The duplicate-label messages of a row; an empty list when its label is its own. */
	static final Column DUPLICATE_FLAG_COLUMN = new NamedColumn("DUPLICATE_PORT_LABELS", false);

	private DuplicatePortLabels() {
	}
}

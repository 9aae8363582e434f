package unnamed;

import portal.publishers.Column;
import portal.publishers.NamedColumn;

/**
 * Keys of a type filter row: the set of types the row allows, and the type column, which every
 * row accepts.
 */
final class FilterKeys {
	static final Column allowedTypes = new NamedColumn("allowedTypes", false);
	static final Column typeColumn = new NamedColumn("type", false);
	/** The set of groups a row allows. */
	static final Column allowedGroups = new NamedColumn("allowedGroups", false);

	private FilterKeys() {
	}
}

/*
 * Accepts a row when the IntHolder stored under the definition is 0. obj must be a RowMap that
 * holds an IntHolder for that column, or the casts fail.
 */
package unnamed;

final class ZeroValueFilter implements ObjectFilter {
	private final portal.publishers.Column definition;

	public ZeroValueFilter(final syviza.definition.ObjectDef definition) {
		this.definition = definition;
	}

	public final boolean applies(final Object obj) {
		if (((IntHolder) ((portal.publishers.RowMap) obj).get(this.definition)).intValue() == 0) {
			return true;
		}

		return false;
	}
}

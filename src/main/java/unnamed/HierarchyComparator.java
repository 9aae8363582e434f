/*
 * Orders hierarchy nodes by the kind reached when following first children downward, stopping at
 * an IDU or terminal kind or at a leaf. Nodes that reach such a kind sort after those that do not.
 * Nodes in the same group are ordered by ascending kind number.
 */
package unnamed;

import java.util.Comparator;

public final class HierarchyComparator implements Comparator {

	private wmt.common.framework.ContextId rootOf(HierarchyNode node) {
		while (!node.getKind().isIduOrTerminal() && node.getChildren().length > 0) {
			node = node.getChildren()[0];
		}

		return node.getKind();
	}

	public final int compare(final Object x, final Object y) {
		final var comparator = this;
		final var firstRoot = comparator.rootOf((HierarchyNode) x);
		final var secondRoot = comparator.rootOf((HierarchyNode) y);

		if (firstRoot.isIduOrTerminal() && !secondRoot.isIduOrTerminal()) {
			return 1;
		} else if (!firstRoot.isIduOrTerminal() && secondRoot.isIduOrTerminal()) {
			return -1;
		} else {
			return firstRoot.getNumber() - secondRoot.getNumber();
		}
	}

}

package unnamed;

import java.util.List;

import portal.publishers.ValueSource2;

/**
 * Rebuilds an item list panel from the items its source now lists, whenever the source changes.
 */
final class ItemListRefresher implements Refreshable3 {

	private final ItemListPanel owner;
	private final ValueSource2 source;

	ItemListRefresher(final ItemListPanel owner, final ValueSource2 source) {
		this.owner = owner;
		this.source = source;
	}

	public final void getSources() {
		owner.panel.removeAll();
		// Until the source has a value the panel stays empty.
		if (source.hasValue())
			owner.addItems((List) source.getValue());
		owner.panel.revalidate();
		owner.panel.repaint();
	}
}

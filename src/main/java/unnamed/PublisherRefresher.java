/*
 * Refreshes a ListenablePublisher from its context source. While the source is editable, a new
 * ContextId rebuilds filteredSource through the factory and observes both sources, and an
 * unchanged ID does nothing. Otherwise filteredSource and ownerRef are cleared, only the source is
 * observed, and the value is cleared.
 */
package unnamed;

import portal.publishers.ObserverKey;
import portal.publishers.ValueSource2;
import wmt.common.framework.ContextId;

final class PublisherRefresher implements Refreshable3 {

	private ListenablePublisher owner;

	PublisherRefresher(ListenablePublisher publisher) {
		this.owner = publisher;
	}

	public final void getSources() {
		if (this.owner.source.isEditable()) {
			ContextId contextId = (ContextId)this.owner.source.getValue();
			if (!contextId.equals(this.owner.ownerRef)) {
				this.owner.ownerRef = contextId;
				this.owner.filteredSource = (ValueSource2)this.owner.factory.evaluate(this.owner.context.resolve(contextId));
				this.owner.changeNotifier.observeAll(new ObserverKey(this.owner.source, this.owner.valueListener), new ObserverKey(this.owner.filteredSource, this.owner.sourceListener));
			}
			return;
		}
		this.owner.filteredSource = null;
		this.owner.ownerRef = null;
		this.owner.changeNotifier.observe(this.owner.source, this.owner.valueListener);
		this.owner.changeNotifier.clearValue();
	}
}

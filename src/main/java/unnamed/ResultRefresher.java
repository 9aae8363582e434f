/*
 * Keeps a ViewRef's table in step with its context source. An editable source with a new ContextId
 * resolves the context, builds the table through the factory and observes source and table; an
 * unchanged ID leaves all as is. A non-editable source drops table and current, observes only the
 * source and clears the value.
 */
package unnamed;

import portal.publishers.ObserverKey;
import portal.publishers.Table;
import wmt.common.framework.ContextId;

final class ResultRefresher implements Refreshable3 {

	private ViewRef owner;

	ResultRefresher(ViewRef view) {
		this.owner = view;
	}

	public final void getSources() {
		if (this.owner.source.isEditable()) {
			ContextId contextId = (ContextId)this.owner.source.getValue();
			if (!contextId.equals(this.owner.current)) {
				this.owner.current = contextId;
				this.owner.table = (Table)this.owner.factory.evaluate(this.owner.context.resolve(contextId));
				this.owner.changeNotifier.observeAll(new ObserverKey(this.owner.source, this.owner.listener), new ObserverKey(this.owner.table, this.owner.tableListener));
			}
			return;
		}
		this.owner.table = null;
		this.owner.current = null;
		this.owner.changeNotifier.observe(this.owner.source, this.owner.listener);
		this.owner.changeNotifier.clearValue();
	}
}

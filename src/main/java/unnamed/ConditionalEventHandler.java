/*
 * Adds a connection to a target context when the validator is editable, the guard is available,
 * and the optional condition, if present, is editable. The search rule picks a context from the
 * node's kind, and the connection is added only when that match lies outside the kind's own
 * ancestry.
 */
package unnamed;

import portal.publishers.PublishedValue2;
import wmt.common.framework.ContextId;
import wmt.common.framework.InterfaceType;

/**
 * Adds a connection to the context found by the search rule when the
 * validator, the guard and the optional condition allow it.
 */
final class ConditionalEventHandler implements ConnectionRegistry {

	private final ContextSearchRule session;
	private final SlotProtectionManager validator;
	private final Factories guard;
	private final PublishedValue2 condition;

	ConditionalEventHandler(ContextSearchRule session, PublishedValue2 condition, SlotProtectionManager validator, Factories guard) {
		this.session = session;
		this.condition = condition;
		this.validator = validator;
		this.guard = guard;
	}

	public void connect(Context target, ProviderSet source, HierarchyNode term, InterfaceType event, HierarchyNode vc) {

		// A null condition places no restriction. Only a present, non-editable condition blocks
		// the connection.
		if (!validator.isEditable()
						|| !guard.isAvailable()
						|| (condition != null && !condition.isEditable())) {
			return;
		}

		ContextId kind = vc.getKind();
		ContextId selected = session.findMatch(kind, validator, guard, condition);

		// nothing to add when the match is already covered by the node's kind
		if (validator.isAncestor(kind, selected)) {
			return;
		}

		// The new connection always uses ethernetAndTdm with the DEFAULT channel type and is
		// attributed to the given source.
		target.addConnection(new ConnectionKey(selected, InterfaceType.ethernetAndTdm, ChannelType2.DEFAULT), source);
	}

	public void connect(Context target, ViewContainer source, HierarchyNode term, InterfaceType event, ChannelType2 vc) {
	}
}

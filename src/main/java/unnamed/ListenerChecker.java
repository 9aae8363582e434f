/*
 * Asserts, when assertions are enabled, that each handled item is the owner's current item or that
 * the owner has no current item; otherwise it does nothing.
 */
package unnamed;

import wmt.common.framework.OperationResult;
import wmt.common.framework.ResultHandler;

final class ListenerChecker implements ResultHandler
{
	public final void handle(final OperationResult e)
	{
		assert this.owner.currentItem == e || this.owner.currentItem == null;
	}

	private ListenerChecker(
		final ItemOwner owner,
		final byte unused)
	{
		super();
		this.owner = owner;
	}

	ListenerChecker(
		final ItemOwner owner)
	{
		this(owner, (byte) 0);
	}

	private ItemOwner owner;

}

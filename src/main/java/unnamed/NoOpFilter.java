/*
 * Search rule whose matches returns false for every context, whatever manager and factories are
 * passed.
 */
package unnamed;

final class NoOpFilter extends ContextSearchRule
{
	public final boolean matches(wmt.common.framework.ContextId context, SlotProtectionManager manager, Factories factories)
	{
		return false;
	}
}

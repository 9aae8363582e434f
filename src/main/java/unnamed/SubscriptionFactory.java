/*
 * Creates a value source for a fetch request in a given context.
 */
package unnamed;

public interface SubscriptionFactory {

	portal.publishers.ValueSource2 createSubscription(FetchRequest request,
			wmt.common.framework.ContextId context, boolean enabled, FetchOptions options);
}

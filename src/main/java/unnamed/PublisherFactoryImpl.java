package unnamed;

import portal.publishers.PublisherBridge;

/**
 * Builds a publisher bridge for a scope through ServiceChannelOperation.
 */
final class PublisherFactoryImpl implements BridgeFactory
{
	public final PublisherBridge create(final Scope scope) {
		return ServiceChannelOperation.build(scope);
	}
}

/*
 * Builds the scope's operation through ServiceChannelOperation.build.
 */
package unnamed;

import portal.publishers.Operation;

final class PublisherFactoryImpl implements BridgeFactory
{
	public final Operation create(final Scope scope) {
		return ServiceChannelOperation.build(scope);
	}
}

/*
 * Builds a scope's value source: SwitchPublisher combines a source made from the scope with a
 * DefaultKeyResolver, the scope's first SWITCH_SOURCE entry and ConstantValue.DEFAULT.
 */
package unnamed;

import portal.publishers.ConstantValue;
import portal.publishers.SwitchPublisher;
import portal.publishers.ValueSource2;
import syviza.definition.MibDefinitions;

final class PublisherFactory implements ModelProvider {

	PublisherFactory(ServiceRegistry serviceRegistry) {
	}
	public final ValueSource2 provideModel(Scope scope) {
		ValueSource2 defaultSource = Factories.createValueSource(scope,
		new DefaultKeyResolver());
		return SwitchPublisher.create(defaultSource, scope.queryFirst(MibDefinitions.SWITCH_SOURCE),
		ConstantValue.DEFAULT);
	}
}

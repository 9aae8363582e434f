/*
 * Provides a scope's model as the result of querying it for every MibDefinitions.constantObject.
 */
package unnamed;

import portal.publishers.ValueSource2;
import syviza.definition.MibDefinitions;

final class ConstantResolver implements ModelProvider {

	ConstantResolver(PortPanelBuilder builder) {
	}

	public final ValueSource2 provideModel(Scope context) {
		return context.queryAll(MibDefinitions.constantObject);
	}
}

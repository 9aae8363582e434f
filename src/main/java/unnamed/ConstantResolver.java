package unnamed;

import portal.publishers.Scalar;
import syviza.definition.MibDefinitions;

/**
 * Gives each scope's query for the constant object.
 */
final class ConstantResolver implements ModelProvider {

	ConstantResolver(PortPanelBuilder builder) {
	}

	public final Scalar provideModel(Scope context) {
		return context.queryAll(MibDefinitions.constantObject);
	}
}

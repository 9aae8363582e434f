/*
 * Builds the LSP table as a CombinedTable proxy. A PortChannelBuilder receives the port key table,
 * a named source, a ka/jZ/kb query on a default session, the port config table and a scope
 * Mapping, all taken from the same scope.
 */
package portal.config.ethernet.ce;

import portal.publishers.CombinedTable;

import unnamed.Scope;
import unnamed.Mapping;

import syviza.definition.MibDefinitions;
import syviza.definition.ObjectDef;

public final class LspConfigFactory {
	private static Class lspKeyClass;

	public static CeLspTable getLspTable(Scope scope) {
		Class keyClass = lspKeyClass;
		if(keyClass == null) {
			keyClass = new CeLspTable[0].getClass().getComponentType();
			lspKeyClass = keyClass;
		}

		return (CeLspTable)CombinedTable.create(keyClass, new PortChannelBuilder(PortConfigFactory2.getPortKeyTable(scope), PortConfigFactory.createNamedSource(scope), scope.queryOn(PortConfigFactory2.createDefaultSession(), new ObjectDef[]{MibDefinitions.ka, MibDefinitions.jZ, MibDefinitions.kb}), PortConfigFactory2.getPortConfigTable(scope), Mapping.keyFor(scope)));
	}
}

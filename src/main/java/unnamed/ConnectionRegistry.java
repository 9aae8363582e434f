/*
 * Contract with two connect overloads: one links a parent and a child node through a relation on
 * the provider side, the other links a parent node to a view container over a channel type.
 */
package unnamed;

import wmt.common.framework.InterfaceType;

public interface ConnectionRegistry
{
	void connect(Context providerContext, ProviderSet providers, HierarchyNode parentNode, InterfaceType relation, HierarchyNode childNode);

	void connect(Context uiContext, ViewContainer views, HierarchyNode parentNode, InterfaceType relation, ChannelType2 protocol);
}

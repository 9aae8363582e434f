/*
 * Service model that also hears state changes; it lists channel nodes, looks them up by name or
 * context id, and creates them.
 */
package wmt.common.framework;

public interface ChannelProvider extends StateListener, ValidatedModel, ManagedService {
	ModelNode[] getChannels();

	ModelNode getChannelByName(String s);

	ModelNode findChannel(ContextId contextid);

	ModelNode createChannel(ContextId contextid);
}

package wmt.common.framework;

import unnamed.ContextAwareNameModel;
import unnamed.EventNotifier;
import unnamed.InterfaceType;
import unnamed.ModelProvider2;
import unnamed.ProtectionMode2;
import unnamed.Scope;
import unnamed.ViewFactory2;

/**
 * ProtectedSuperComponent is a super component over a primary and a secondary
 * component. It registers itself with both as alternate model provider and
 * delegates sub-component lookups to them.
 */

public final class ProtectedSuperComponent extends SuperComponentBase implements EventNotifier{
	public ProtectedSuperComponent(String nodeId, AddressedTarget moduleId,
			ViewFactory2 factory, ModelProvider2 uiHandler, Scope type) {
		super(nodeId, moduleId, factory, uiHandler, type);
	}

	/**
	 * Set the primary component and register as its alternate model provider.
	 */
	public final void setPrimary(ModelNode port) {
		// The component must implement EventNotifier because sub-component lookups cast it to that
		// type.
		assert port instanceof EventNotifier : port + " " + port.getClass();
		super.setPrimary(port);
		// Registering here makes this component an alternate model provider of the primary under
		// super protection.
		getPrimaryComponent().addAlternateModelProvider(
				ProtectionMode2.SUPER_PROTECTION, this);
	}

	/**
	 * Set the secondary component and register as its alternate model provider.
	 */
	public final void setSecondary(Location relayType,
			ModelNode port) {
		// The same EventNotifier rule applies to the secondary, which is also cast in
		// getMatchingSubComponent.
		assert port instanceof EventNotifier;
		super.setSecondary(relayType, port);
		getSecondaryComponent().addAlternateModelProvider(
				ProtectionMode2.SUPER_PROTECTION, this);
	}

	/**
	 * Return the component type.
	 */
	public final UnitType getType() {
		return UnitType.PROTECTED_SUPER;
	}

	public final int getTotalChannelCount() {
		// Exactly one channel, so only index 0 passes ensureIndexValid.
		return 1;
	}

	public final InterfaceType getChannelInterfaceType(int channel) {
		ensureIndexValid(channel);
		// The type comes from the primary's physical location whatever the channel.
		return InterfaceType.fromCode(getPrimaryPhysicalLocation().getIndex() + '0');
	}

	public final String getChannelName(int channel) {
		ensureIndexValid(channel);
		// The channel name is the decorated name with " NMS" added.
		return ContextAwareNameModel.decorateName(
				getCustomName(), getID()) + " NMS";
	}

	/**
	 * Get a matching sub-component - delegated to primary or secondary.
	 */
	public final ModelNode getMatchingSubComponent(
			String nodeId, UnitType type) {
		// Try our own lookup first
		ModelNode comp = super.getMatchingSubComponent(nodeId,
				type);
		if (comp != null) {
			return comp;
		}
		// Delegate the task
		if ((comp = ((EventNotifier) getPrimaryComponent())
				.getMatchingSubComponent(nodeId,
						type)) != null) {
			return comp;
		}
		// The secondary is asked only when both its own lookup and the primary found nothing.
		if ((comp = ((EventNotifier) getSecondaryComponent())
				.getMatchingSubComponent(nodeId,
						type)) != null) {
			return comp;
		}
		return null;
	}
}

package wmt.common.framework;

import unnamed.ChannelInfoSource;
import unnamed.InterfaceType;
import unnamed.ModelProvider2;
import unnamed.Scope;
import unnamed.ViewFactory2;

/**
 * Models a DAC card when used for communications.
 */
public final class LogicalDacLinkComponent extends AbstractLogicalComponent implements ChannelInfoSource {

	public LogicalDacLinkComponent(final String logicalName, final AddressedTarget target, final ViewFactory2 viewFactory, final ModelProvider2 modelProvider, final Scope scope) {
		super(logicalName, target, viewFactory, modelProvider, scope);
	}

	/**
	 * Sets the primary DAC component.
	 */
	public final void setPrimary(final ModelNode model) {
		// Only DAC cards may be primary; the check runs only when assertions are on.
		assert model.getType() == UnitType.DAC_CARD;
		super.setPrimary(model);
	}

	/**
	 * Returns the protected or the unprotected DAC link type.
	 */
	public final UnitType getType() {
		// The type follows protection, so it may change when the component becomes protected or
		// unprotected.
		if (isProtected()) {
			return UnitType.PROTECTED_DAC_LINK;
		} else {
			return UnitType.DAC_LINK;
		}
	}

	/**
	 * DAC does not support any channels internally.
	 */
	public final int getTotalChannelCount() {
		// With zero channels, the channel methods below are expected to fail in ensureIndexValid.
		return 0;
	}

	/**
	 * Not supported, as there are no channels.
	 */
	public final InterfaceType getChannelInterfaceType(final int channelIndex) {
		ensureIndexValid(channelIndex);
		// Reaching this means the index passed the check; with assertions off it returns null.
		assert false;
		return null;
	}

	public final String getChannelName(final int channelIndex) {
		ensureIndexValid(channelIndex);
		assert false;
		return "";
	}
}

package wmt.common.framework;

import unnamed.BerMode;
import unnamed.ConfigHolder;
import unnamed.EventNotifier;
import unnamed.InterfaceType;
import unnamed.LocalizedText;
import unnamed.ModelProvider2;
import unnamed.ProtectionMode2;
import unnamed.Scope;
import unnamed.TestMode;
import unnamed.ViewFactory2;

/**
 * RingSuperComponent is a super component implementation for a ring.
 */

public final class RingSuperComponent extends SuperComponentBase implements SubComponentLookup{
  /**
   * Create a ring super component.
   */
  public RingSuperComponent(String nodeId,
			    AddressedTarget moduleId,
			    ViewFactory2 factory,
			    ModelProvider2 uiHandler,
			    Scope type) {
    super(nodeId, moduleId, factory, uiHandler, type);

    // We need a delegate for the ring configuration handling.
    _ringDelegate = new RingDelegate(new RingDelegateHost(this));
  }

  /**
   * Set the primary component and register as its alternate model provider.
   */
  public final void setPrimary(ModelNode port) {
    // Either EventNotifier or RingCapableComponent will do; lookups fall back only when
    // SubComponentProvider is implemented.
    assert port instanceof EventNotifier || port instanceof RingCapableComponent
        : port + " " + port.getClass();
    super.setPrimary(port);
    getPrimaryComponent().addAlternateModelProvider
                                       (ProtectionMode2.SUPER_PROTECTION, this);
  }

  /**
   * Set the secondary component and register as its alternate model provider.
   */
  public final void setSecondary(Location relayType,
				 ModelNode port) {
    assert port instanceof EventNotifier || port instanceof RingCapableComponent;
    super.setSecondary(relayType, port);
    getSecondaryComponent().addAlternateModelProvider
                                       (ProtectionMode2.SUPER_PROTECTION, this);
    // The delegate is refreshed once the secondary is set, so setSecondary should come after
    // setPrimary.
    _ringDelegate.refresh();
  }

  /**
   * Return the component type.
   */
  public final UnitType getType() {
    return UnitType.RING_SUPER;
  }

  public final int getTotalChannelCount() {
    // A ring has two channels, which the delegate resolves.
    return 2;
  }

  public final InterfaceType getChannelInterfaceType(int channel) {
    return _ringDelegate.getChannelInterfaceType(channel);
  }

  public final String getChannelName(int channel) {
    return _ringDelegate.getChannelName(channel);
  }

  /**
   * Pass along change notifications to our own listeners.
   */
  protected final void onMonitoredModelChange(ModelEvent model) {
    // Model changes from the monitored components are passed on with the model as the new source.
    notifyModelChangeListenersNewSource(model);
  }

  /**
   * When our dependants are ready, we need to check that our ring setup is
   * valid.
   */
  protected final void onDependantsReady() {
    // The base handling runs first so the ring configuration is in place before it is checked.
    super.onDependantsReady();
    // Attach to the ring setup, check modes, and change if not valid.
    if (_ringDelegate.getRingConfiguration().getConfig() == TestMode.BER_10_6) {
      // A BER_10_6 wrap mode is not supported; the user is warned and the mode is reset to NORMAL.
      addWarningMessages(new String[] {
	LocalizedText.unsupportedRingWrapMode.format(new String[0]), ""});
      _ringDelegate.getRingConfiguration().setConfig(TestMode.NORMAL);
    }
    if (_ringDelegate.getRingConfiguration().getSettings() ==
	BerMode.ber10x6) {
      // The same applies to the ber10x6 unwrap setting, which falls back to normal.
      addWarningMessages(new String[] {
	LocalizedText.unsupportedRingUnwrapMode.format(new String[0]), ""});
      _ringDelegate.getRingConfiguration().setSettings(BerMode.normal);
    }
  }

  /**
   * Get a matching sub-component - delegated to primary or secondary.
   */
  public final ModelNode getMatchingSubComponent(
			String nodeId, UnitType type) {
    // Try our own lookup first
    ModelNode comp = super.getMatchingSubComponent(nodeId, type);
    if (comp != null) {
      return comp;
    }
    // Delegate the task
    if (getPrimaryComponent() instanceof SubComponentLookup &&
	(comp = ((SubComponentLookup)
	    getPrimaryComponent()).getMatchingSubComponent(nodeId, type))!= null) {
      return comp;
    }
    if (getSecondaryComponent() instanceof SubComponentLookup  &&
	(comp = ((SubComponentLookup)
	    getSecondaryComponent()).getMatchingSubComponent(nodeId, type))!= null) {
      return comp;
    }
    return null;
  }

  /**
   * The id of the primary component.
   */
  final String getPrimaryID() {
    return getPrimaryComponent().getID();
  }

  /**
   * The id of the secondary component.
   */
  final String getSecondaryID() {
    return getSecondaryComponent().getID();
  }

  /**
   * The physical location of the secondary component.
   */
  final PhysicalLocation getSecondaryPhysicalLocation() {
    return getSecondaryComponent().getPrimaryPhysicalLocation();
  }

  /**
   * Helper method.
   */
  private ConfigHolder getRingConfiguration() {
    return _ringDelegate.getRingConfiguration();
  }

  /*
   * Attributes.
   */

  private RingDelegate _ringDelegate;
}

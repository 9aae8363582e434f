package unnamed;

import wmt.common.framework.ComponentBridge;
import wmt.common.framework.ComponentEntry;
import wmt.common.framework.ContextId;
import wmt.common.framework.DataSource;
import wmt.common.framework.IconLabel;
import wmt.common.framework.MonitoringService;
import wmt.common.framework.StateSnapshot;
import wmt.common.framework.UnitType;

/**
 * A {@link MonitoringService} that tracks whether the component at the
 * location of a bridge is connected, and exposes the bridge's details.
 * 
 */
public final class DependentComponent extends MonitoringService implements SettingsModel
{
  private final Catalog catalog;
  private final ComponentBridge bridge;
  private boolean connected;

  /**
   * Default constructor.
   * 
   * @param catalog Catalogue.
   * @param bridge The bridge of the component.
   * @param scope Scope of component.
   */
  public DependentComponent(Catalog catalog, ComponentBridge bridge, DataSource scope) {
    super( scope );

    //Validate
    ContextValidator.requireNonNull( catalog, bridge );

    this.connected = false;
    this.catalog = catalog;
    this.bridge = bridge;

    //Add dependents
    this.addServiceDependencies( this.catalog );
  }

  /**
   * Returns entry to the component associated with this service.
   * 
   * @return Entry to the component associated with this service.
   */
  public final ComponentEntry getEntry() {

    return this.catalog.lookup (
      ContextId.from(bridge.getLocation())
      ).getComponentEntry();
  }

  /**
   * Determines if the component is connected.
   * 
   * @return Is component connected.
   */
  public final boolean isConnected() {
    return this.connected;
  }

  /**
   * Determines if a primary interface is available on a given component.
   * 
   * @return Is a primary interface is available on a given component.
   */
  public final boolean isPrimaryAvailable() {
    return this.bridge.isPrimaryAvailable();
  }

  /**
   * Determines if a secondary interface is available on a given component.
   * 
   * @return Is a secondary interface is available on a given component.
   */
  public final boolean isSecondaryAvailable() {
    return this.bridge.isSecondaryAvailable();
  }

  /**
   * Returns primary identifier.
   * 
   * @return Primary identifier.
   */
  public final String getPrimaryId() {
    return this.bridge.getPrimaryID();
  }

  /**
   * Returns secondary identifier.
   * 
   * @return Secondary identifier.
   */
  public final String getSecondaryId() {
    return this.bridge.getSecondaryID();
  }

  /**
   * Returns primary type.
   * 
   * @return The primary type
   */
  public final UnitType getPrimaryType() {
    return this.bridge.getPrimaryComponent().getType();
  }

  /**
   * Returns secondary type.
   * 
   * @return Secondary type
   */
  public final UnitType getSecondaryType() {
    return this.bridge.getSecondaryComponent().getType();
  }

  /**
   * Returns primary name.
   * 
   * @return Primary name
   */
  public final String getPrimaryName() {
    return this.bridge.getPrimaryComponent().getCustomName();
  }

  /**
   * Returns secondary name.
   * 
   * @return Secondary name
   */
  public final String getSecondaryName() {
    return this.bridge.getSecondaryComponent().getCustomName();
  }

  /**
   * If the catalog model is valid, checks if the entry of the component
   * associated with the <code>bridge</code> is connected, and sets {@link #connected} to
   * the result.
   */
  protected final void onDependantsReady() {

    boolean hasEntry = false;

    if(this.catalog.isModelValid()) {
      try{
        ComponentEntry entry =
          this.getEntry();

        assert(
          entry != null
          );

        if(entry != null) {
          hasEntry = entry.isConnected();
        }
      }
      catch(Exception exception) {
        assert( false );
      }
    }

    this.connected = hasEntry;
  }

  // The settings views show the primary member as the left, source or first end of the
  // protection, and the secondary member as the right, destination or second end.

  public final String getLeftSource() {
    return getPrimaryName();
  }

  public final String getLeftCaption() {
    return getPrimaryId();
  }

  public final String getRightSource() {
    return getSecondaryName();
  }

  public final String getRightCaption() {
    return getSecondaryId();
  }

  public final IconLabel getSourceEnd() {
    return getPrimaryType();
  }

  public final IconLabel getDestinationEnd() {
    return getSecondaryType();
  }

  public final String getFirstText() {
    return getPrimaryName();
  }

  public final String getSecondText() {
    return getSecondaryName();
  }

  public final String getDescription() {
    return getPrimaryName() + " / " + getSecondaryName();
  }

  /**
   * The protection is active while its component is connected.
   */
  public final boolean isActive() {
    return isConnected();
  }

  public final boolean isAvailable() {
    return isModelValid();
  }

  /**
   * The protection has no port state of its own to record: no snapshot, which matches any.
   */
  public final StateSnapshot snapshot() {
    return null;
  }
}

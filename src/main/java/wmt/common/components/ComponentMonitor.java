package wmt.common.components;

import javax.swing.ComboBoxModel;

import unnamed.ConjunctionModel;
import unnamed.ContextValidator;
import unnamed.DependentComponent;
import unnamed.GatewayConfig;
import unnamed.HierarchyNode;
import unnamed.Messages;
import unnamed.PortMode;
import unnamed.TaskHandle;

import wmt.common.framework.ContextId;
import wmt.common.framework.DataSource;
import wmt.common.framework.ModelChangeEvent;
import wmt.common.framework.ModelNode;
import wmt.common.framework.ProtectedNode;
import wmt.common.framework.ProtectionModel;
import wmt.common.framework.ProtectionType;
import wmt.common.framework.ValidatedModel;
import wmt.common.framework.ServicedComponent;
import wmt.common.sensormodels.ValueConfigurableService;

/**
 * Watches the pair of paths of a protected unit, such as the two ODUs of a dual-ODU link: a
 * context is accepted while the unit is protected and the context is one of the paths the
 * protection has available. The model waits for the protection info, the protection status
 * sensor, the routing model and the mode options, and tells its listeners when the protection
 * info or the status changes.
 */
public final class ComponentMonitor extends ServicedComponent
    implements ProtectionModel, ComponentMonitorInterface {
  /** The protection's pair of paths. */
  private final DependentComponent protectionInfo;
  /** The unit that is protected. */
  private final ProtectedNode node;
  /** The modem modes of each path. */
  private final SelectableOptions options;

  /**
   * Constructor.
   * @param parentServices provides access to services.
   * @param protectionInfo the protection's pair of paths.
   * @param status the protection status sensor.
   * @param routing the routing model of the unit.
   * @param session the session with the terminal.
   * @param node the unit that is protected.
   * @param options the modes each path offers.
   */
  public ComponentMonitor(
    DataSource parentServices,
    DependentComponent protectionInfo,
    ValueConfigurableService status,
    GatewayConfig routing,
    TaskHandle session,
    ProtectedNode node,
    SelectableOptions options) {
    super(parentServices);
    ContextValidator.requireNonNullElements(new Object[] {
      protectionInfo, status, routing, session, node, options});
    this.protectionInfo = protectionInfo;
    this.node = node;
    this.options = options;
    this.addServiceDependencies(protectionInfo, status, routing, options);
    this.addMonitoredModel(protectionInfo);
    this.addMonitoredModel(status);
  }

  /**
   * @return whether the unit is protected and the context is its primary or secondary path.
   */
  public final boolean accepts(ContextId context) {
    if (context == null || !this.isModelValid() || !this.node.isProtected()) {
      return false;
    }
    return (this.protectionInfo.isPrimaryAvailable()
            && isPath(context, this.protectionInfo.getPrimaryId()))
        || (this.protectionInfo.isSecondaryAvailable()
            && isPath(context, this.protectionInfo.getSecondaryId()));
  }

  /** Whether the context is the one a path's id names. */
  private static boolean isPath(ContextId context, String id) {
    return id != null && ContextId.isValid(id)
        && context.equals(ContextId.fromString(id));
  }

  public final boolean hasPrimary() {
    return this.node.getPrimaryComponent() != null;
  }

  public final boolean hasSecondary() {
    return this.node.getSecondaryComponent() != null;
  }

  public final boolean isPrimaryPresent() {
    return hasPrimary() && this.node.isPrimaryAvailable();
  }

  public final boolean isSecondaryPresent() {
    return hasSecondary() && this.node.isSecondaryAvailable();
  }

  /** The two paths stand as one where the protection merges them. */
  public final boolean isMerged() {
    return getProtectionType() == ProtectionType.MERGED;
  }

  public final ProtectionType getProtectionType() {
    return this.node.isProtected() ? this.node.getProtectionType() : ProtectionType.NONE;
  }

  public final ProtectionType getConfiguredType() {
    return getProtectionType();
  }

  public final HierarchyNode getPrimaryNode() {
    return getPathNode(0);
  }

  public final HierarchyNode getSecondaryNode() {
    return getPathNode(1);
  }

  /** The context of the path's unit, or null where the path has none. */
  public final HierarchyNode getPathNode(int path) {
    ModelNode unit = path == 0 ? this.node.getPrimaryComponent() : this.node.getSecondaryComponent();
    return unit == null ? null : new HierarchyNode(unit.getContextId());
  }

  /** The path's sensor settings are not modelled here: the path's rows read the terminal. */
  public final ConjunctionModel getPrimarySource() {
    return new ConjunctionModel(new ValidatedModel[3]);
  }

  public final ConjunctionModel getSecondarySource() {
    return new ConjunctionModel(new ValidatedModel[3]);
  }

  public final String getPrimaryTitle(int style) {
    return hasPrimary() ? this.node.getPrimaryComponent().getCustomName() : getProtectionType().getPrimaryName();
  }

  public final String getSecondaryTitle(int style) {
    return hasSecondary() ? this.node.getSecondaryComponent().getCustomName() : getProtectionType().getSecondaryName();
  }

  /** A path's readings are there while the model is and the path's unit is. */
  public final boolean isPrimaryAvailable(int context, boolean sensor) {
    return isModelValid() && isPrimaryPresent();
  }

  public final boolean isSecondaryAvailable(int context, boolean sensor) {
    return isModelValid() && isSecondaryPresent();
  }

  /** No power or fade reading is held by this model. */
  public final String getForwardPower(int path) {
    return Messages.emptyText.join();
  }

  public final String getFadeMargin(int path) {
    return Messages.emptyText.join();
  }

  /** The modem modes that the path may be set to, the configured one selected. */
  public final ComboBoxModel getModeModel(int path) {
    return this.options.getModel(modeOf(path));
  }

  /** The mode the path's modem runs in. */
  public final PortMode getMode(int path) {
    return ((CompositeComboModel) this.options).getSelected(modeOf(path));
  }

  public final boolean hasDetails(int path) {
    return getDetails(path).length > 0;
  }

  /** The modes the path's modem offers. */
  public final PortMode[] getDetails(int path) {
    return ((CompositeComboModel) this.options).getOptions(modeOf(path));
  }

  public final boolean isOduPresent(int path) {
    return path == 0 ? isPrimaryPresent() : isSecondaryPresent();
  }

  /** The link count is the view's: this model keeps its paths as they are. */
  public final void setLinkCount(int count) {
  }

  private static Mode modeOf(int path) {
    return path == 0 ? Mode.SINGLE : Mode.MULTIPLE;
  }

  protected final void onMonitoredModelChange(ModelChangeEvent e) {
    this.notifyModelChangeListeners();
  }
}

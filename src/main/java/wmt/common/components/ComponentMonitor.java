package wmt.common.components;

import unnamed.ContextValidator;
import unnamed.DependentComponent;
import unnamed.GatewayConfig;
import unnamed.TaskHandle;

import wmt.common.framework.ContextId;
import wmt.common.framework.DataSource;
import wmt.common.framework.ModelChangeEvent;
import wmt.common.framework.ProtectedNode;
import wmt.common.framework.ProtectionModel;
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
    implements ProtectionModel {
  /** The protection's pair of paths. */
  private final DependentComponent protectionInfo;
  /** The unit that is protected. */
  private final ProtectedNode node;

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

  protected final void onMonitoredModelChange(ModelChangeEvent e) {
    this.notifyModelChangeListeners();
  }
}

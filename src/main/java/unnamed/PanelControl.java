/*
 * Contract for a managed service that follows the current unit and reports whether it is active,
 * visible, locked or read-only.
 */
package unnamed;

import wmt.common.framework.ContextId;
import wmt.common.framework.ManagedService;

public abstract interface PanelControl extends ManagedService
{
  public abstract void setCurrent(ContextId unitId);

  public abstract boolean isActive();

  public abstract boolean isVisible();

  public abstract boolean isLocked();

  public abstract boolean isReadOnlyFlag();
}

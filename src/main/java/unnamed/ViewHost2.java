package unnamed;

import java.awt.Component;

import portal.publishers.Table;
import wmt.common.framework.ViewMode;

/**
 * A view that can be shown for a mode and bound to a scope, a table and the active circuit.
 */
public interface ViewHost2 {

  public abstract Component getComponent();

  public abstract ViewMode getMode();

  public abstract void bind(Scope scope, Table visibleTable,
      CircuitKey active);

  public abstract boolean isActive();

  /** The area that connections are dragged onto; by default the whole view. */
  public default Component getCanvas() {
    return getComponent();
  }

}

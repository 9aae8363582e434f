package wmt.common.components;

import unnamed.CountProvider;
import unnamed.NodeSelectionModel;

import wmt.common.framework.ModelChangeEvent;
import wmt.common.framework.DataSource;
import wmt.common.framework.ServicedComponent;
import wmt.common.framework.TopologyNode;

/**
 * Tracks a count provider and a selection model and notifies
 * listeners when either changes.
 */
public final class ModelTracker
  extends ServicedComponent
    implements PeriodBounds {
  /**
   * The model providing counts.
   */
  private CountProvider provider;
  /**
   * The model providing the selection.
   */
  private NodeSelectionModel source;

  /**
   * Guards against re-entrant notification.
   */
  private boolean notifying = false;

  /**
   * Constructor.  Both models must be non-null.
   */
  public ModelTracker(
      DataSource parentServices,
      CountProvider sourceIn,
      NodeSelectionModel admin) {
    super(parentServices);
    // Both models are needed, since isSelected and the index methods use both without checks.
    if(!((sourceIn != null) &&
         (admin != null))) {
            throw new NullPointerException();
    }
    this.provider = sourceIn;
    this.source   = admin;
    this.addServiceDependencies(this.provider);
    this.addServiceDependencies(this.source);
    this.addMonitoredModel(this.provider);
    this.addMonitoredModel(this.source);
  }

  /**
   * @return whether the selected node is the provider's node.
   */
  public final boolean isSelected() {
    return (this.source.getSelection().getNode() ==
             this.provider.getProvider());
  }

  // =========================
  // PeriodBounds
  // =========================

  /**
   * @return the currently selected node.
   */
  public final TopologyNode getDisplayEnd() {
    return this.source.getSelection().getNode();
  }

  /**
   * Notifies listeners of a change, ignoring changes
   * raised while notifying.
   */
  protected final void onMonitoredModelChange(ModelChangeEvent e)  {
    // A notification that triggers another model change is dropped, not queued.
    if (notifying) {
      return;
    }
    try {
      notifying = true;
      this.notifyModelChangeListeners();
    }
    finally {
      notifying = false;
    }
  }

  /**
   * @return the provider's node.
   */
  public final TopologyNode getDisplayStart() {
    return this.provider.getProvider();
  }

  public final int getFirstIndex() {
    // Returns the group count, not a position.
    return this.provider.getGroupCount();
  }
  public final int getLastIndex() {
    int lastIndex = 0;
    // Sums every group's count; with no groups the result is 0.
    for(int i = 0; i < this.provider.getGroupCount(); i++) {
      lastIndex += this.provider.getCountFor(i);
    }
    return lastIndex;
  }
}

package wmt.common.components;

import javax.swing.JComponent;

import unnamed.ContextValidator;
import unnamed.DiagnosticsModel;
import unnamed.Messages;
import unnamed.Scope;
import unnamed.TitledComponent;

import wmt.common.framework.ConfigEntry;
import wmt.common.framework.ModelChangeEvent;
import wmt.common.framework.ProtectableModel;
import wmt.common.framework.DataSource;
import wmt.common.framework.ServicedComponent;
import wmt.common.gui.views.DiagnosticsPanel;

/**
 * A serviced component that displays diagnostic information
 * for a model.
 */
public final class ModelComponent extends ServicedComponent
    implements KeyCount, TitledComponent {
  /** The primary model this component displays.        */
  private final DiagnosticsModel model;
  /** The secondary model; may be null.                 */
  private final ProtectableModel secondaryModel;
  /** The diagnostic view that shows status details.    */
  private DiagnosticsPanel view;

  /**
   * Constructor.
   * @param parentServices provides access to services.
   * @param scope passed to the diagnostics view.
   * @param mainModel model for which diagnostics are displayed.
   * @param secondary secondary model, may be null.
   */
  public ModelComponent(
    DataSource parentServices,
    Scope scope,
    DiagnosticsModel mainModel,
    ProtectableModel secondary) {
    this(parentServices, scope, mainModel, secondary, false);
  }

  /**
   * Constructor.
   *
   * @param parentServices provides access to services.
   * @param scope passed to the diagnostics view.
   * @param mainModel model for which diagnostics are displayed.
   * @param secondary secondary model, may be null.
   * @param flag not used.
   */
  public ModelComponent(
    DataSource parentServices,
    Scope scope,
    DiagnosticsModel mainModel,
    ProtectableModel secondary,
    boolean flag) {
    super(parentServices);
    // Only the main model is checked; the secondary model may be null, and every use below guards
    // for that.
    ContextValidator.requireNonNullElements(new Object[] {mainModel});
    this.view = new DiagnosticsPanel(scope);
    this.model = mainModel;
    this.secondaryModel = secondary;
    // The secondary model becomes a dependency and is monitored only when given, so its absence
    // never blocks the service.
    this.addServiceDependencies(this.model);
    this.addMonitoredModel(this.model);
    if (secondary != null) {
      this.addServiceDependencies(this.secondaryModel);
      this.addMonitoredModel(this.secondaryModel);
    }
    // The view is wired to this component last, after both models are registered.
    this.view.setModel(this);
  }

  /**
   * Each time the monitored service becomes available, refreshes the view.
   */
  protected final void onPrepareService() {
    super.onPrepareService();
    view.refresh();
  }

  /**
   * Responds to a model change event.  Listeners are notified unless
   * the change came from the secondary model; the view is always refreshed.
   * @param model the model change event.
   */
  protected final void onMonitoredModelChange(ModelChangeEvent model) {
    // Changes from the secondary model refresh the view only; listeners hear only about the main
    // model's changes.
    if (model.getSource() != this.secondaryModel) {
      notifyModelChangeListeners();
    }
    view.refresh();
  }

  // ===========================
  // ValueLabel Implementation
  // ===========================

  /**
   * Indicates whether the main model is active.
   * @return the main model's state.
   */
  public final boolean isSelected() {
    return this.model.isActive();
  }

  /**
   * Provides a formatted label for the given role.
   * @param role   0 for the primary label, anything else for the secondary one.
   * @return       how this component labels the given role.
   */
  public final String getLabel(int role) {
    ConfigEntry entry = this.model.getEntry();
    // Any role other than 0 takes the secondary branch, including negative values.
    if(role == 0) {
      return entry.formatPrimary(this.model.getPrimaryValue());
    }
    // Without a protected secondary model, the secondary role shows the unprotected label in place
    // of a value.
    if ( (this.secondaryModel != null) &&
        (this.secondaryModel.isProtected())) {
        return entry.formatSecondary(this.model.getSecondaryValue());
    }
    return Messages.UNPROTECTED_LABEL.format(new String[0]);
  }

  /** 
   * Returns the view for this component.
   * @return the <code>DiagnosticsPanel</code> that represents this object.
   * @see DiagnosticsPanel
   */
  public final JComponent getComponent() {
    return view;
  }

  /**
   * Returns the secondary model's ID.
   * @return  the ID of the secondary model, or an empty string when there is none.
   */
  public final String getTitle() {
    // Without a secondary model there is no ID to show, so the title is empty.
    if (this.secondaryModel == null) {
      return "";
    }
    return this.secondaryModel.getID();
  }
}

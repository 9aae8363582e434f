package wmt.common.gui.views;

import unnamed.ContextSource;
import unnamed.Refreshable3;

import wmt.common.framework.ContextId;

/**
 * Asynchronous task for the toggling the visibility of various states.
 */
final class VisibilityUpdater3 implements Refreshable3 {
  
  private ContextSource lastContext;
  private boolean lastVisible;
  private portal.publishers.ValueSource2 contextValue;
  private portal.publishers.ValueSource2 licenseValue;
  private PluginConfigView view;
  
  /**
   * Create a new task, associated with the supplied view object
   *
   * @param view view object to be notified of changes
   * @param contextValue publisher of the visibility flag
   * @param licenseValue publisher of the selected context
   */
  VisibilityUpdater3(PluginConfigView view,
                       portal.publishers.ValueSource2 contextValue,
                       portal.publishers.ValueSource2 licenseValue) {
    super();
    this.view = view;
    this.contextValue = contextValue;
    this.licenseValue = licenseValue;
}
  
  /**
   * {@inheritDoc}
   */
  public final void getSources() {
    if (contextValue.isAvailable()) {
      // get the local variables and reset the view
      final boolean value = ((Boolean) contextValue.getValue()).booleanValue();
      view._CPM.setVisible(value);
      view._JLabel.setVisible(value);
      view._JLW.setVisible(!value);
      view._JC.setVisible(value);
    }
    
    // Elements below the combo box are hidden
    // if there is no context.
    boolean visible = false;
    
    // Reads contextValue without checking availability, so it must be available whenever the
    // handler is active.
    if (view._UFP.isActive()) {
      // extract the new current value
    visible = ((Boolean) contextValue.getValue()).booleanValue();
    
    ContextSource source = (ContextSource) licenseValue.getValue();
    
    // Availability is checked again unless both the previous and current results are visible for
    // an equal context.
    if (!(visible
    && lastVisible
    && source.equals(lastContext))) {
      final ContextId id = source.getContextId();
      visible =
        PluginConfigView.isContextAvailable(view, id)
        && visible;
    }
    
    lastContext = source;
    lastVisible = visible;
    }

    // turn the content controls off if no context
    view._P3.setVisible(visible);
    view._P2.setVisible(visible);
  }
  
}

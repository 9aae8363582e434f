package wmt.common.gui.views;

import unnamed.ContextSource;
import unnamed.Refreshable3;

import wmt.common.framework.ContextId;

/**
 * Passes the currently selected context on to the view.
 */
final class ContextChangeListener implements Refreshable3 {

  private PluginConfigView view;
private portal.publishers.ValueSource2 contextValue;

  /**
   * Create a new listener, associated with the supplied view object
   *
   * @param view view object to be notified of changes
   * @param contextValue publisher of context changes
   */
  ContextChangeListener(PluginConfigView view, portal.publishers.ValueSource2 contextValue) {
    super();
    this.view = view;
    this.contextValue = contextValue;
  }

  /**
   * {@inheritDoc}
   */
  public final void getSources() {
      final ContextId newId = contextValue.isAvailable()
          ? ((ContextSource) contextValue.getValue()).getContextId() : null;
      PluginConfigView.updateContext(view, newId);
  }
    
}

package wmt.common.gui.views;

import unnamed.StateListener;

/**
 * Refreshes the state of the view when notified.
 */
final class ContextEventListener implements StateListener {

  private PluginConfigView view;

  /**
   * Create a new event listener, associated with the supplied view object
   *
   * @param view view object to be notified of changes
   */
  ContextEventListener(PluginConfigView view) {
    super();
    this.view = view;
  }

  /**
   * {@inheritDoc}
   */
  public final void stateChanged() {
    PluginConfigView.refreshState(view);
  }

}

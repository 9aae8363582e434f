package wmt.common.gui.views;

import unnamed.ChangeHandler;

/**
 * Refreshes the state of the view when notified.
 */
final class ContextEventListener implements ChangeHandler {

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

  /**
   * Called on each change of the configuration panel: refreshes as {@link #stateChanged()}.
   */
  public final void getSources() {
    stateChanged();
  }

}

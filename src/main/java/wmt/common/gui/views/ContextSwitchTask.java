package wmt.common.gui.views;

import java.awt.event.ActionEvent;

import unnamed.ShowScreenEvent3;
import unnamed.ContextSource;
import unnamed.ScreenIdentifier;

/**
 * Invoked when the context has actually been selected. This indicates to the
 * listeners that processing may commence.
 *
 * @see PluginConfigView
 */
final class ContextSwitchTask implements Runnable {

  private ContextSource context;
  private PluginConfigView view;

  /**
   * Create a new context switch task, associated with the supplied view
   * object
   *
   * @param view view object to be notified of changes
   * @param context selected context
   */
  ContextSwitchTask(PluginConfigView view, ContextSource context) {
    super();
    this.view = view;
    this.context = context;
  }

  /**
   * {@inheritDoc}
   */
  public final void run() {
    if (view._PR == this) {

      // signal the screen listeners that the context has changed.
      view._AEM.fire(new ShowScreenEvent3(
        this,
        ActionEvent.ACTION_PERFORMED,
        new ScreenIdentifier(view._S, context)));

      // A null context sets the view's context to null after the event has fired.
      PluginConfigView.updateContext(view, context == null ? null : context.getContextId());
    }
  }

}

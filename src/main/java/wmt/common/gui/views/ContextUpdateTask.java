package wmt.common.gui.views;

import java.util.Map;

import unnamed.CollectionUtils;
import unnamed.ContextSource;
import unnamed.ContextValidator;
import unnamed.ScreenIdentifier;
import unnamed.ShowScreenEvent;

import wmt.common.framework.ContextId;

/**
 * Asynchronous task invoked when the selected context changes.
 */
final class ContextUpdateTask implements portal.publishers.PublisherRunnable {

  private portal.publishers.PublishedValue2 listener;
  private ContextSource context;
  private ScreenIdentifier lookup;
  private PluginConfigView view;

  /**
   * Create a new task, associated with the supplied view object
   *
   * @param view view object to be notified of changes
   * @param listener publisher describing the change in context
   * @param context selected context
   * @param lookup the screen ID to be used as the default selection
   */
  ContextUpdateTask(PluginConfigView view, portal.publishers.PublishedValue2 listener,
                    ContextSource context,
ScreenIdentifier lookup) {
    super();
    this.view = view;
    this.listener = listener;
    this.context = context;
    this.lookup = lookup;
  }

  /**
   * {@inheritDoc}
   */
  public final portal.publishers.PublishedValue2[] getSources() {
    // Null sources are dropped, so a task built without a listener still reports the others.
    return
      (portal.publishers.PublishedValue2[])
        CollectionUtils.removeNulls(
          new portal.publishers.PublishedValue2[]{view._LCF, view._MC, view._GCA, listener});
  }

  /**
   * {@inheritDoc}
   */
  public final void run() {
    final ContextId oldId = context == null ? null : context.getContextId();
    ContextId result;
    // Tries to keep the previous context and otherwise takes the first one the factory offers.
    if ((result = view._GR.findMatch(oldId, view._LCF, view._MC, listener)) == null) {
      result = view._GR.findFirst(view._LCF, view._MC, listener);
    }
    
    if (result != null) {
      // announce the screen of the previous context
      if (!ContextValidator.equalsNullSafe(context, oldId) && !view._GR.accepts(oldId, view._LCF, view._MC, listener)) {
        view._AEM.fire(new ShowScreenEvent(this, java.awt.event.ActionEvent.ACTION_PERFORMED,
          new ScreenIdentifier(view._S,
          new ScreenPathEntry(context, PluginConfigView.getNodePath(lookup)))));
      }
      
      // select the resolved context in the combo box
      
      ContextSource newSource = new ContextSource(result, (Map) view._GCA.getValue());
      view._CPM.setSelection(newSource);
    }
    
    // switch the view to the resolved context
    PluginConfigView.updateContext(view, result);
  }
  
}

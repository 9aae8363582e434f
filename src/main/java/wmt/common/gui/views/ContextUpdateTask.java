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
  private ModuleContextView view;

  /**
   * Create a new task, associated with the supplied view object
   *
   * @param view view object to be notified of changes
   * @param listener publisher describing the change in context
   * @param context selected context
   * @param lookup the screen ID to be used as the default selection
   */
  ContextUpdateTask(ModuleContextView view, portal.publishers.PublishedValue2 listener,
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
          new portal.publishers.PublishedValue2[]{view.licenceChecker, view.oduStatusSource, view.screenSource, listener});
  }

  /**
   * {@inheritDoc}
   */
  public final void run() {
    final ContextId oldId = context == null ? null : context.getContextId();
    ContextId result;
    // Tries to keep the previous context and otherwise takes the first one the factory offers.
    if ((result = view.moduleFactory.resolveContext(oldId, view.licenceChecker, view.oduStatusSource, listener)) == null) {
      result = view.moduleFactory.firstContext(view.licenceChecker, view.oduStatusSource, listener);
    }
    
    if (result != null) {
      // announce the screen of the previous context
      if (!ContextValidator.equalsNullSafe(context, oldId) && !view.moduleFactory.isSelectable(oldId, view.licenceChecker, view.oduStatusSource, listener)) {
        view.eventSource.fire(new ShowScreenEvent(this, 1001,
          new ScreenIdentifier(view.pluginName,
          new ScreenPathEntry(context, ModuleContextView.getNodePath(lookup)))));
      }
      
      // select the resolved context in the combo box
      
      ContextSource newSource = new ContextSource(result, (Map) view.screenSource.getValue());
      view.moduleCombo.select(newSource);
    }
    
    // switch the view to the resolved context
    ModuleContextView.updateContext(view, result);
  }
  
}

package wmt.common.gui.views;

import java.awt.Component;

import unnamed.ContextSource;
import unnamed.Refreshable3;
import unnamed.Scope;
import unnamed.ValueEvaluator;

import wmt.common.framework.ContextId;
import wmt.common.framework.UnitType;

/**
 * Rebuilds the component shown in the combo holder for the current context.
 */
final class ContextViewRefresher implements Refreshable3 {

  private portal.publishers.ValueSource2 contextValue;
  private Scope host;
  private PluginConfigView view;

  /**
   * Create a new task, associated with the supplied view object
   *
   * @param view view object to be notified of changes
   * @param contextValue publisher describing the change in context
   * @param host framework object providing access to the portal application
   */
  ContextViewRefresher(PluginConfigView view,
                       portal.publishers.ValueSource2 contextValue,
Scope host) {
    super();
    this.view = view;
    this.contextValue = contextValue;
    this.host = host;
  }

  /**
   * {@inheritDoc}
   */
  public final void getSources() {
    if (contextValue.isAvailable()) {
      // clear the combo holder
      view._P3.removeAll();

      // extract the new current value
      ContextSource value = (ContextSource) contextValue.getValue();
      ContextId id = value.getContextId();
      UnitType type;
      ValueEvaluator eval;
      // A component is added only when the type, the id and an evaluator registered for the type
      // all exist; otherwise the holder stays empty.
      if (
        ((type = value.getType()) != null)
        && (id != null)
        && ((eval = (ValueEvaluator) PluginConfigView._B.get(type)) != null)) {
        view._P3.add((Component) eval.evaluate(host.withFramework(
          id).getModel()));
      }
    }

    view._P3.validate();
    view._P3.repaint();
  }

}

package wmt.common.gui.views;

import portal.publishers.Evaluator;

import unnamed.ContextSource;
import unnamed.Scope;

import wmt.common.app.AppException;
import wmt.common.framework.ContextId;

/**
 * Evaluates the flag provided by the view for the currently selected context.
 * Contexts that are neither unit nor framework contexts yield false.
 */
final class ContextValueProvider implements Evaluator {

  private portal.publishers.ValueSource2 contextValue;
  private Scope host;
  private PluginConfigView view;

  /**
   * Create a new instance of this provider.
   *
   * @param view view in whose context this provider operates
   * @param contextValue publisher of the selected context
   * @param host framework object providing access to the portal application
   */
  ContextValueProvider(PluginConfigView view, portal.publishers.ValueSource2 contextValue, Scope host) {
    super();
    this.view = view;
    this.contextValue = contextValue;
    this.host = host;
  }

  /**
   * {@inheritDoc}
   *
   * @param ctx {@inheritDoc}
   * @return {@inheritDoc}
   * @throws AppException {@inheritDoc}
   */
  public final Object evaluate(portal.publishers.DependencyContext ctx)
    throws AppException {
        if (ctx.isResolved(this.contextValue)) {
            final ContextId contextId = ((ContextSource) this.contextValue.getValue()).getContextId();
            // Contexts that are neither unit nor framework yield false without creating a flag
            // source.
            final boolean ok = contextId.isUnitContext() || contextId.isFrameworkContext();
            if (!ok) {
                return Boolean.valueOf(false);
            }
            final portal.publishers.ValueSource2 evalFlagSource = (portal.publishers.ValueSource2) ctx.resolve(contextId, view.createContentSource(this.host.withFramework(contextId)));
            if (evalFlagSource != null) {
                // True only while the view is unlicensed and the context's flag is set.
                return Boolean.valueOf(!view._LS && ((Boolean) evalFlagSource.getValue()).booleanValue());
            }
        }
        return null;
    }
    
}

package wmt.common.app;

import unnamed.Scope;
import unnamed.ValueEvaluator;

/**
 * Gives the plug-in configuration view the settings panel of a shelf or backup unit, built for
 * the unit's scope each time one is selected.
 * <p>
 * @see ShelfHandler2
 */
final class ServiceSetupTask
implements ValueEvaluator
{
    private final ShelfHandler2 handler;

    ServiceSetupTask(final ScreenFactory screenFactory)
    {
        super();
        this.handler = new ShelfHandler2(screenFactory);
    }

    public final Object evaluate(final Scope scope)
    {
        return handler.createPanel(scope, null).getPanel();
    }
}

/*
 * Evaluates to CalcBuilders.forScope for the given scope; the view passed to the constructor is
 * not used.
 */
package wmt.common.gui.views;

import unnamed.Scope;
import unnamed.ValueEvaluator;
import unnamed.CalcBuilders;

final class ValueConverter implements ValueEvaluator
{
    public final Object evaluate(Scope scope)
    {
        return CalcBuilders.forScope(scope);
    }

    ValueConverter(LinkPluginConfigView linkpluginconfigview)
    {
    }
}

package wmt.common.gui.views;

import unnamed.CalcBuilders;
import unnamed.Scope;
import unnamed.ValueEvaluator;

/**
 * The transmit power one path of a dual link is set to, in dBm; the primary and secondary power
 * spinners show it for the path the scope is narrowed to.
 */
final class TxPowerEnabledEvaluator implements ValueEvaluator
{
    /**
     * The view argument is accepted but not kept.
     */
    TxPowerEnabledEvaluator(LinkPluginConfigView linkpluginconfigview)
    {
    }

    public final Object evaluate(Scope scope)
    {
        return CalcBuilders.txPower(scope);
    }
}

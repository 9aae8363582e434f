package wmt.common.gui.views;

import portal.publishers.NumberPublishers;

import syviza.definition.MibDefinitions;

import unnamed.Scope;
import unnamed.ValueEvaluator;

/**
 * The ATPC minimum transmit power of the scope's RF unit, in dBm with one decimal. It is the value
 * of the receive range spinner, and the lower bound that the transmit range value is clamped to.
 */
final class RxLimitEvaluator implements ValueEvaluator
{
    /**
     * The view argument is accepted but not kept.
     */
    RxLimitEvaluator(LinkPluginConfigView linkpluginconfigview)
    {
    }

    public final Object evaluate(Scope scope)
    {
        return NumberPublishers.scaled(scope.withWrapper().queryFirst(MibDefinitions.rfConfigATPCMinimumPower), 1);
    }
}

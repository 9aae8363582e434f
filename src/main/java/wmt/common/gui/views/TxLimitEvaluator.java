package wmt.common.gui.views;

import portal.publishers.NumberPublishers;

import syviza.definition.MibDefinitions;

import unnamed.Scope;
import unnamed.ValueEvaluator;

/**
 * The ATPC maximum transmit power of the scope's RF unit, in dBm with one decimal. It is the value
 * of the transmit range spinner, and the upper bound that the receive range value is clamped to.
 */
final class TxLimitEvaluator implements ValueEvaluator
{
    /**
     * The view argument is accepted but not kept.
     */
    TxLimitEvaluator(LinkPluginConfigView linkpluginconfigview)
    {
    }

    public final Object evaluate(Scope scope)
    {
        return NumberPublishers.scaled(scope.withWrapper().queryFirst(MibDefinitions.rfConfigATPCMaximumPower), 1);
    }
}

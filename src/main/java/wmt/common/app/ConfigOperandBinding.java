/*
 * Binds one ValueSource2 holding an EthernetPortSet as an Operation: operate returns copyPorts of
 * its current set, and inverse wraps the given Set in a new EthernetPortSet and hands it to the
 * source's matches.
 */
package wmt.common.app;

import java.util.Set;

import portal.config.ethernet.ce.EthernetPortSet;
import portal.publishers.Operation;
import portal.publishers.PublishedValue2;
import portal.publishers.ValueSource2;

final class ConfigOperandBinding implements Operation
{
    private ValueSource2 operand;

    ConfigOperandBinding(final ValueSource2 operand)
    {
        super();
        this.operand = operand;
    }

    public final PublishedValue2[] getOperands()
    {
        return new PublishedValue2[] { this.operand } ;
    }

    public final void inverse(final Object asObject)
    {
        this.operand.matches(new EthernetPortSet((Set)asObject));
    }

    public final Object operate()
    {
        return ((EthernetPortSet)this.operand.getValue()).copyPorts();
    }
}

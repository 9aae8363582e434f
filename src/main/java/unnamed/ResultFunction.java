/*
 * Turns the current protection mode from its source into the matching VLAN types through
 * VlanChooser.
 */
package unnamed;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;

final class ResultFunction implements Evaluator2 {
    private ValueSource2 source;


    ResultFunction(ValueSource2 provider) {
        this.source = provider;
    }

    public final Object evaluate(ValueSource2[] valueSources) {
        return VlanChooser.typesFor((ProtectionMode)this.source.getValue());
    }


}

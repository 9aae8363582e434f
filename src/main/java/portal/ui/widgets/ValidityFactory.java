/*
 * Builds a ConditionSpec from the current values of the flag and text sources given at
 * construction, reading them fresh on each evaluate call. The flag must be a Boolean and the text
 * a String, else the casts throw ClassCastException.
 */
package portal.ui.widgets;

import portal.publishers.Evaluator2;

import unnamed.ConditionSpec;

final class ValidityFactory
    implements Evaluator2 {
    private portal.publishers.ValueSource2 flagSource;
    private portal.publishers.ValueSource2 textSource;

    ValidityFactory(portal.publishers.ValueSource2 flagSource,
                           portal.publishers.ValueSource2 textSource) {
        this.flagSource = flagSource;
        this.textSource = textSource;
    }

    public final Object evaluate(portal.publishers.ValueSource2[] dataSources) {
        return new ConditionSpec(
             (Boolean) flagSource.getValue()
             ,(String) textSource.getValue()
         );
    }

}

/*
 * Provides a SwitchPublisher for a scope, built from a current-time source made by Factories, the
 * first musUnit value queried from the scope, and the empty constant.
 */
package unnamed;

import portal.publishers.ConstantValue;
import portal.publishers.SwitchPublisher;
import portal.publishers.ValueSource2;
import syviza.definition.MibDefinitions;

final class DefaultTimeResolver implements ModelProvider {

    DefaultTimeResolver(final TabListBuilder stl) {
    }

    public final ValueSource2 provideModel(final Scope scope) {
        ValueSource2 currenttime = Factories.build(scope, new CurrentTimeQuery());
        ValueSource2 musUnit = scope.queryFirst(MibDefinitions.musUnit);
        return new SwitchPublisher(currenttime, musUnit, ConstantValue.EMPTY);
    }
}

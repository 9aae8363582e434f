/*
 * Evaluator that yields CalendarFormatter.toBoolean of whether the first source's RoutingType is
 * anything but VID_ROUTING; a null value there throws.
 */
package unnamed;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;

final class NotEqualFunction implements Evaluator2 {
    NotEqualFunction(PluginConfigPanel panel) {
    }

    public final Object evaluate(ValueSource2[] valueSource2) {
        RoutingType routingType;
        return CalendarFormatter.toBoolean(!(routingType = (RoutingType) valueSource2[0].getValue()).equals(RoutingType.VID_ROUTING));
    }
}

/*
 * Evaluator that yields a message naming the routing type while the first source is false, and an
 * empty string while it is true.
 */
package unnamed;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;

final class TabDisabledMessage implements Evaluator2 {
    TabDisabledMessage(PluginConfigPanel panel) {
    }

    public final Object evaluate(ValueSource2[] valueSource2) {
        Boolean enabled = (Boolean) valueSource2[0].getValue();
        RoutingType routingType = (RoutingType) valueSource2[1].getValue();
        if (!enabled) {
            // For instance, with the first source false and a routing type whose display name is
            // X, the text ends with " is X!".
            return new StringBuffer().append("Tab is disabled when ").append(Messages.routingTypeLabel).append(" is ").append(routingType.getDisplayName()).append("!").toString();
        }
        return "";
    }
}

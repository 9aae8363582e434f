/*
 * Builds a label from three members: the speed in Mbps, the spare license text and the protocol
 * variant name.
 */
package unnamed;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;
import syviza.definition.ProtocolVariant;

final class DeviceLabelFormatter implements Evaluator2 {

    DeviceLabelFormatter(LinkPublisherBuilder owner) {}

    public Object evaluate(ValueSource2[] members) {
        int speedMbps = ((LinkSpeed) members[0].getValue()).getSpeedMbps();
        String type = ((ProtocolVariant) members[1].getValue()).getName();
        int index = ((IntHolder) members[2].getValue()).intValue();
        String name = speedMbps + " " + Messages.spareLicenseText.join(new String[0])
                + " " + type;

        // An index of 2 with a speed of 100 makes the label start with "2/100 "; a negative index
        // adds no prefix.
        if (index >= 0) {
            name = index + "/" + name;
        }

        return name;
    }
}

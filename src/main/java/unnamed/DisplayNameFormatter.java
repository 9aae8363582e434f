/*
 * Builds a display name from the speed in Mbps, the spare license text and the protocol variant
 * name in the first two members.
 */
package unnamed;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;
import syviza.definition.ProtocolVariant;

final class DisplayNameFormatter implements Evaluator2 {
    DisplayNameFormatter(LinkPublisherBuilder owner) {}

    public Object evaluate(ValueSource2[] members) {
        int speedMbps = ((LinkSpeed) members[0].getValue()).getSpeedMbps();
        String type = ((ProtocolVariant) members[1].getValue()).getName();
        int index = ((IntHolder) members[2].getValue()).intValue();
        String label = speedMbps + " " + Messages.spareLicenseText.join(new String[0])
                + " " + type;

        // The third member's index is put in front with a slash when it is zero or more; for
        // example, 0 gives "0/…", and -1 leaves the name bare.
        if (index >= 0) {
            label = index + "/" + label;
        }

        return label;
    }
}

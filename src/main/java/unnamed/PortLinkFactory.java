/*
 * Builds, per scope, a PairedChannelOperation from the pair that PairedChannelOperation.createPair
 * makes and the value that SmxConfigPanel.buildValue makes for that scope.
 */
package unnamed;

import portal.config.dac.smx.SmxConfigPanel;
import portal.publishers.Operation;

/** Creates a PairedChannelOperation for a scope. */
final class PortLinkFactory implements BridgeFactory {
    public final Operation create(final Scope publisher) {
        return new PairedChannelOperation(PairedChannelOperation.createPair(publisher),
                SmxConfigPanel.buildValue(publisher));
    }
}

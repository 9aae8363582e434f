/*
 * Singleton that connects a provider set or a view container to a context through CircuitFilter
 * entries keyed by node kind, interface type and channel. The first connect covers the end node's
 * channels, the start node, and every context on the path from the start node to the end node. The
 * second connect adds one channel and, for the first channel or tributary, the unmapped channel
 * too.
 */
package unnamed;

import java.util.Iterator;

import wmt.common.framework.ContextId;
import wmt.common.framework.InterfaceType;

public final class EdgeBuilder implements ConnectionRegistry {

    public static final EdgeBuilder INSTANCE = new EdgeBuilder();

    /**
     * Singleton; use {@link #INSTANCE}.
     */
    private EdgeBuilder() {

    }

    public final void connect(final Context context, final ProviderSet ce, final HierarchyNode eb, final InterfaceType ifType, final HierarchyNode sb) {

        // A kind that is not ETH-TDM gets an unmapped filter plus one filter per channel value. An
        // ETH-TDM kind gets only the three ETH-TDM channels.
        if (!eb.getKind().isEthTdm()) {

            context.connect(
                    new CircuitFilter(eb.getKind(), ifType, ChannelType2.UNMAPPED), ce);

            for (Iterator iter = ChannelType2.allValues().iterator(); iter.hasNext();) {
                ChannelType2 channel = (ChannelType2) iter.next();
                context.connect(
                        new CircuitFilter(eb.getKind(), ifType, channel), ce);
            }
        } else {
            context.connect(new CircuitFilter(eb.getKind(), ifType, ChannelType2.ETH_TDM), ce);
            context.connect(new CircuitFilter(eb.getKind(), ifType, ChannelType2.ETH_TDM_AUX_WAYSIDE), ce);
            context.connect(new CircuitFilter(eb.getKind(), ifType, ChannelType2.ETH_TDM_AUX_WAYSIDE_ALT), ce);
        }

        context.connect(new CircuitFilter(sb.getKind(), ifType, ChannelType2.UNMAPPED), ce);

        // Each context id on the path from the start node to the end node gets its own unmapped
        // filter for the same interface type.
        for (Iterator i = sb.getPathTo(eb).iterator(); i.hasNext();) {
            ContextId id = (ContextId) i.next();
            context.connect(new CircuitFilter(id, ifType, ChannelType2.UNMAPPED), ce);
        }
    }

    public final void connect(final Context context, final ViewContainer ce, final HierarchyNode eb, final InterfaceType ifType, final ChannelType2 channel) {

        context.connect(
                new CircuitFilter(eb.getKind(), ifType, channel), ce);

        if (channel == ChannelType2.CHANNEL_1 || channel == ChannelType2.TRIB_1) {
            context.connect(
                    new CircuitFilter(eb.getKind(), ifType, ChannelType2.UNMAPPED), ce);
        }
    }
}

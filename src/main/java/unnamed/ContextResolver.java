/*
 * Mapper that turns a ContextSource into a one-row table of status publishers for its context. It
 * first chooses the context id, scopes the shared Scope to it, and then builds publishers from MIB
 * queries, storing them in a map under PublisherPanel and MibDefinitions keys. channelConfig,
 * converted by ConfigConverter, feeds the active, default, visible and lower-layer entries.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

import portal.publishers.ChoiceValue;
import portal.publishers.ConstantValue;
import portal.publishers.ConvertedValue;
import portal.publishers.FilteredPublisher;
import portal.publishers.FunctionPublisher;
import portal.publishers.Mapper;
import portal.publishers.ValueSource2;
import wmt.common.framework.ContextId;
import wmt.common.framework.LedPanelStatus;
import syviza.definition.MibDefinitions;

final class ContextResolver implements Mapper {
    private final Scope context;

    public ContextResolver(Scope context) { this.context = context; }

    @Override
    public final Object map(Object obj) {
        ContextSource source;
        Object finalContext = obj;
        // A slot id whose source type is single resolves to its parent; every other id, slot or
        // not, is used as it is.
        finalContext = (source = (ContextSource) finalContext).getContextId().isSlot() && (source).getType().isSingle() ? source.getContextId().getParent() : source.getContextId();
        Scope i = context.withFramework((ContextId) finalContext);
        ConvertedValue channelConfig = new ConvertedValue(i.queryRaw(MibDefinitions.SSLS_TX_CHANNEL_CONFIG), new ConfigConverter());
        ValueSource2 statusInfo = i.queryRaw(MibDefinitions.lowerLayerDownState);
        Map map = new HashMap();
        ChannelStatusBundle cs = new ChannelStatusBundle(i);
        map.put(PublisherPanel.selectionFlag, cs.getDisplay());
        map.put(PublisherPanel.filterFlag, cs.getPortValue());
        map.put(MibDefinitions.swDetailsVersion, i.queryFirst(MibDefinitions.swDetailsVersion));
        FilteredPublisher activeFlag = new FilteredPublisher(new FilteredPublisher(channelConfig, (short) 32, LedPanelStatus.GREEN_ALT), LedPanelStatus.ORANGE);
        map.put(PublisherPanel.activeFlag, EqualityFunction.combinePairChecked(LedPanelStatus.GREEN_ALT, activeFlag));
        // The same activeFlag publisher backs defaultFlag directly and activeFlag through
        // combinePairChecked with GREEN_ALT.
        map.put(PublisherPanel.defaultFlag, activeFlag);
        ChoiceValue profile = new ChoiceValue(new ValueSource2[] {i.queryRaw(MibDefinitions.ACM_PROFILE), new ConstantValue("?", (byte) 0)});
        // The visible flag combines channelConfig with the profile choice through
        // ChannelProfileFunction, which also receives this resolver.
        FilteredPublisher backhaulVisibleFlag = new FilteredPublisher(new FunctionPublisher(channelConfig, profile, new ChannelProfileFunction(this, channelConfig, profile)), (short) 32, LedPanelStatus.GREEN_ALT.getAlternate());
        map.put(PublisherPanel.visibleFlag, new ChoiceValue(new ValueSource2[] {backhaulVisibleFlag, new ConstantValue("-", (byte) 0)}));
        // The lower-layer entry pairs the channelConfig and status-info function with the constant
        // -1, as visibleFlag pairs its publisher with "-".
        map.put(MibDefinitions.lowerLayerDownState, new ChoiceValue(new ValueSource2[] {new FunctionPublisher(channelConfig, statusInfo, new ChannelInfoFunction(this, channelConfig, statusInfo)), new ConstantValue(-1)}));
        return new MapTableData(true, new Map[] {map});
    }
}

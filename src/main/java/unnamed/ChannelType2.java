package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import wmt.common.framework.PortAssignment;

public final class ChannelType2 extends EnumBase {
    private final int index;
    private final Map mappings;
    private static final Map dppCache = new HashMap();
    private static final Map tribCache = new HashMap();

    /**
     * DPP0 and DPP100 are built before UNMAPPED and the other constants, so the cache maps must
     * already exist when these lines run.
     */
    public static final ChannelType2 DPP0 = dppOf(0);
    public static final ChannelType2 DPP100 = dppOf(100);

    /**
     * Ids here must not collide with the ranges used by the factories: channel(i) takes i+4,
     * tribOf(i) takes i+100, dppOf(i) takes -(i+1).
     */
    public static final ChannelType2 UNMAPPED = new ChannelType2(0, Messages.unmapped.join(new String[0]));
    public static final ChannelType2 ETH_TDM = new ChannelType2(3, Messages.ethTdm.join(new String[0]), new Pair[]{Pair.create(PortType.ethernet, PortAssignment.ethTdm), Pair.create(PortType.tdm, PortAssignment.ethTdm)});
    public static final ChannelType2 ETH_TDM_AUX_WAYSIDE = new ChannelType2(1, Messages.ethTdmAuxWayside.join(new String[0]), new Pair[]{Pair.create(PortType.ethernet, PortAssignment.mainEthTdm), Pair.create(PortType.tdm, PortAssignment.mainEthTdm), Pair.create(PortType.aux, PortAssignment.mainAux), Pair.create(PortType.wayside, PortAssignment.mainWayside)});
    /**
     * Unlike ETH_TDM_AUX_WAYSIDE, this constant takes its name from LocalizedText rather than
     * Messages.
     */
    public static final ChannelType2 ETH_TDM_AUX_WAYSIDE_ALT = new ChannelType2(2, LocalizedText.west.join(new String[0]), new Pair[]{Pair.create(PortType.ethernet, PortAssignment.altEthTdm), Pair.create(PortType.tdm, PortAssignment.altEthTdm), Pair.create(PortType.aux, PortAssignment.altAux), Pair.create(PortType.wayside, PortAssignment.altWayside)});
    public static final ChannelType2 CHANNEL_1 = channel(0);
    public static final ChannelType2 CHANNEL_2 = channel(1);
    public static final ChannelType2 CHANNEL_7 = channel(6);
    public static final ChannelType2 TRIB_1 = tribOf(0);
    /**
     * DEFAULT is the same instance as CHANNEL_7, so identity checks against either name agree.
     */
    public static final ChannelType2 DEFAULT = ChannelType2.CHANNEL_7;
    public static final ChannelType2 ART = new ChannelType2(20, "ART", new Pair[]{Pair.create(PortType.tdm, PortAssignment.artTdm)});
    /**
     * VALUES reuses the CHANNEL_1, CHANNEL_2 and CHANNEL_7 instances, but channel(2) to channel(5)
     * are fresh objects reachable only through this list. fromIndex(0) gives C1 and fromIndex(6)
     * gives C7.
     */
    private static final List VALUES = Arrays.asList(new ChannelType2[]{ChannelType2.CHANNEL_1, ChannelType2.CHANNEL_2, channel(2), channel(3), channel(4), channel(5), ChannelType2.CHANNEL_7});
    public static final EnumTable SUBCONNECTABLE;
    // Cached component type of ChannelType2[], resolved on first use
    private static Class componentClass;

    static {
        // SUBCONNECTABLE is built after all constants above, so it sees them fully initialised.
        SUBCONNECTABLE = new EnumTable("Subconnectable", ((componentClass == null) ? (componentClass = new ChannelType2[0].getClass().getComponentType()) : componentClass), new IndexedHandleFactory());
    }

    /**
     * Public constructor objects always have index 0; a later duplicate PortType key replaces an
     * earlier one.
     */
    public ChannelType2(int id, String name, Pair... pairs) {
        super(name, id);
        this.mappings = new HashMap();
        this.index = 0;
        for (final Pair pair : pairs) {
            this.mappings.put(pair._x, pair._y);
        }
    }

    // The display name is the prefix followed by the one-based index
    private ChannelType2(int id, String prefix, int index, Pair... pairs) {
        super(new StringBuffer().append(prefix).append(index + 1).toString(), id);
        this.mappings = new HashMap();
        this.index = index;
        for (final Pair pair : pairs) {
            this.mappings.put(pair._x, pair._y);
        }
    }

    /**
     * Throws IndexOutOfBoundsException outside 0 to count()-1; trib and DPP types are not
     * reachable here.
     */
    public static ChannelType2 fromIndex(final int index) {
        return (ChannelType2) ChannelType2.VALUES.get(index);
    }

    public final String toString() {
        return this.getName();
    }

    public static int count() {
        return ChannelType2.VALUES.size();
    }

    public final boolean isListed() {
        return ChannelType2.VALUES.contains(this);
    }

    public final boolean isEthernetTdm() {
        return this == ChannelType2.ETH_TDM_AUX_WAYSIDE || this == ChannelType2.ETH_TDM_AUX_WAYSIDE_ALT;
    }

    public final int compareByName(final ChannelType2 other) {
        return this.getName().compareTo(other.getName());
    }

    /** Same as compareByName. */
    public final int compareWith(final ChannelType2 other) {
        return this.compareByName(other);
    }

    /**
     * Despite the name, this is true only for ETH_TDM (id 3), not for CHANNEL_7.
     */
    public final boolean isChannel7() {
        return this == ChannelType2.ETH_TDM;
    }

    public final boolean isCompound() {
        return this.isChannel7() || this.isEthernetTdm();
    }

    /**
     * Repeated calls with the same index return the same instance. For example, tribOf(5) has id
     * 105 and name "Trib6".
     */
    public static ChannelType2 tribOf(final int index) {
        ChannelType2 channelType2 = (ChannelType2) ChannelType2.tribCache.get(ValueHolder3.boxInt(index));
        if (channelType2 == null) {
            channelType2 = new ChannelType2(index + 100, "Trib", index, new Pair[0]);
            ChannelType2.tribCache.put(ValueHolder3.boxInt(index), channelType2);
        }
        return channelType2;
    }

    /**
     * Levels are one-based while DPP indexes are zero-based, so a level whose first part is 1 maps
     * to dppOf(0), named "DPP1".
     */
    public static ChannelType2 fromLevel(final DottedValue dottedValue) {
        return dppOf(dottedValue.getIntPart(0) - 1);
    }

    /**
     * This is not cached, so each call creates a new instance; identity checks only match the
     * stored constants. For example, channel(6) has id 10 and name "C7".
     */
    static ChannelType2 channel(final int index) {
        return new ChannelType2(index + 4, "C", index, new Pair[0]);
    }

    /**
     * Ids are negative so they stay clear of the channel and trib ranges. For example, dppOf(100)
     * has id -101 and name "DPP101".
     */
    public static ChannelType2 dppOf(final int index) {
        ChannelType2 channelType2 = (ChannelType2) ChannelType2.dppCache.get(ValueHolder3.boxInt(index));
        if (channelType2 == null) {
            channelType2 = new ChannelType2(-(index + 1), "DPP", index, new Pair[0]);
            ChannelType2.dppCache.put(ValueHolder3.boxInt(index), channelType2);
        }
        return channelType2;
    }

    /**
     * This checks only the id, so ART (id 20) and every channel are not tribs, while any
     * public-constructor type with an id of 100 or more counts as one.
     */
    public final boolean isTrib() {
        return this.getId() >= 100;
    }

    /**
     * Only tribs created so far through tribOf are included, and DPP types never are. The result
     * is a new list, so changing it leaves VALUES untouched.
     */
    public static List allValues() {
        final ArrayList list = new ArrayList();
        list.addAll(ChannelType2.VALUES);
        list.addAll(ChannelType2.tribCache.values());
        return list;
    }

    /**
     * This relies on the DPP cache, so only instances made by dppOf qualify.
     */
    public final boolean isDpp() {
        return ChannelType2.dppCache.values().contains(this);
    }

    public final int getIndex() {
        return this.index;
    }

    /**
     * A mapped type carries traffic; UNMAPPED does not.
     */
    public final boolean isActive() {
        return this != ChannelType2.UNMAPPED;
    }

    /**
     * Every type but the DPP ones has its own port cards.
     */
    public final boolean isEnabled() {
        return !this.isDpp();
    }

    /** The id this type was built with, as getCode. */
    public final int getId() {
        return this.getCode();
    }

    /**
     * Sub-connectables sort by their id.
     */
    public final Integer getSortKey() {
        return Integer.valueOf(this.getCode());
    }

    public final boolean isArt() {
        return this == ChannelType2.ART;
    }

    public final boolean isArtOrDefault() {
        return this == ChannelType2.ART || this == ChannelType2.DEFAULT;
    }

    /**
     * A mapped type assigns its port types to fixed port assignments; the channels, tribs and DPP
     * types map none.
     */
    public final boolean isMapped() {
        return !this.mappings.isEmpty();
    }

    /**
     * Types with no fixed port assignments take their ports as the units offer them.
     */
    public final boolean hasDynamicPorts() {
        return !this.isMapped();
    }

    public final boolean isEthernet() {
        return this.mappings.containsKey(PortType.ethernet);
    }

    /**
     * Mixed types carry more than one port type, such as Ethernet with TDM.
     */
    public final boolean isMixed() {
        return this.mappings.size() > 1;
    }

    /**
     * The link channel the type is carried on: its index, 0 for the types the public constructor
     * makes.
     */
    public final int getLinkChannel() {
        return this.index;
    }

    /**
     * The channels and tribs split a link into separate circuits.
     */
    public final boolean isChannelized() {
        return this.isListed() || this.isTrib();
    }

    /**
     * Types without their own port cards are left out of the connectable lists.
     */
    public final boolean isHidden() {
        return !this.isEnabled();
    }

    /** Same as isHidden: such types are left out when the lists are filtered. */
    public final boolean isExcluded() {
        return this.isHidden();
    }

    /**
     * The two Ethernet/TDM/aux/wayside types are the loop sides, numbered after the ETH_TDM ports.
     */
    public final boolean isLoop() {
        return this.isEthernetTdm();
    }

    /**
     * Ethernet traffic runs both ways, so such a type takes no one-way circuit.
     */
    public final boolean rejectsDirected() {
        return this.isEthernet();
    }

    /**
     * DPP types pass traffic one way only, so their circuits need a direction.
     */
    public final boolean requiresDirected() {
        return this.isDpp();
    }
}

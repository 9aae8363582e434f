/*
 * Models the ports, channels, DPP channel and CPU of each port controller variant as Slot values
 * of two sorts. The first sort is ten fixed constants built in the static block, most of which
 * carry index arrays naming the other fixed slots they can be protected with in each protection
 * mode. The second sort is slots made on demand by obtain and cached by kind, number, index and
 * protection code; these carry no targets. baseSlotsFor and slotsFor list the slots of each
 * ComponentId, while find, fromIndex, fromNumber and fromKey map keys, numbers and indices back to
 * slots. createIcon draws each slot's small labelled badge, and most accessors derive text, order
 * or styling from the kind and the protection code.
 */
package unnamed;

import wmt.common.framework.ProtectionMode;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.Stroke;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.Icon;
import javax.swing.ImageIcon;

import wmt.common.components.ProtectionLevel;
import wmt.common.gui.utilities.IconResource;
import wmt.common.gui.utilities.Icons;
import wmt.common.gui.utilities.PortalLookAndFeel;

/**
 * The slots on each variant of a port controller (DAC, NCM etc). Each slot
 * carries the slots it can be protected with, plus a representative icon,
 * displayable where necessary.
 */
public final class Slot implements Comparable {
    /**
     * For fixed slots this is a localized message. For obtained slots obtain builds it from the
     * kind name and the index.
     */
    private final String label;

    private Icon icon;

    /**
     * For fixed slots this is a position from 0 to 5 used by fromIndex and the target arrays; it
     * is 7 for DPP_CHANNEL and -1 for NO_PORT, NO_CHANNEL and SYSTEM. For obtained slots it is
     * number - 1.
     */
    private final int index;

    /**
     * Used in keys and ordering. It is 1 to 4 for the fixed ports and 6 and 7 for the fixed
     * channels; the obtained slots listed per component run from 1 to 12.
     */
    private final int number;

    /**
     * Protection code 0, 1 or 2. Fixed constants always get 0.
     */
    private final int protection;

    /**
     * Indices, resolved through fromIndex, of the fixed slots this slot can be protected with in
     * PRIMARY or ALTERNATE_PRIMARY mode. targets chooses among the three arrays, and obtained
     * slots get empty ones.
     */
    private final int[] primaryTargets;

    /**
     * Targets for SECONDARY mode.
     */
    private final int[] secondaryTargets;

    /**
     * Targets for every mode other than the primary and secondary ones.
     */
    private final int[] otherTargets;

    /**
     * True when assertions are off for this class. getPortIndex and getChannelIndex check the slot
     * kind only when it is false.
     */
    private static boolean assertionsDisabled;

    private final ConnectorType kind;

    /**
     * Fixed slots hold -1 here, so getChannelIndex falls back to index - 4. Obtained slots hold
     * the index given to obtain, which is their place among slots of their kind.
     */
    private final int subIndex;

    /**
     * Built from the slotSpec message and the EthernetPortDuplex class, which is resolved once and
     * kept in variantDefinitionClass.
     */
    public static final EnumTable DEFAULT_SPEC;

    public static final Slot PORT_1;

    public static final Slot PORT_2;

    public static final Slot PORT_3;

    public static final Slot PORT_4;

    public static final Slot CHANNEL_1;

    public static final Slot CHANNEL_2;

    public static final Slot DPP_CHANNEL;

    public static final Slot NO_PORT;

    public static final Slot NO_CHANNEL;

    /** The whole unit rather than one of its slots, as the diagnostics list it first. */
    public static final Slot SYSTEM;

    /**
     * Obtained slots, keyed by a SlotKey2 over kind, number, index and protection code.
     */
    private static final Map CACHE;

    private static Class variantDefinitionClass;

    /**
     * Holds Slot's class once the static block has resolved it.
     */
    private static Class classCache;

    static {
        // Slot's class is reached through an array type so that its assertion status can be read.
        Class cache = classCache;
        if (cache == null) {
            cache = new Slot[0].getClass().getComponentType();
            classCache = cache;
        }
        assertionsDisabled = !cache.desiredAssertionStatus();
        DEFAULT_SPEC = new EnumTable(Messages.slotSpec.format(new String[0]),
                variantDefinitionClass != null ? variantDefinitionClass
                        : (variantDefinitionClass = new syviza.definition.EthernetPortDuplex[0].getClass()
                                .getComponentType()), null);
        // Each fixed constant lists, per mode, the indices of other fixed slots. PORT_1 (index 0)
        // may pair with indices 1 to 5 in primary mode, but only with index 4, CHANNEL_1, in the
        // secondary and other modes.
        PORT_1 = new Slot(ConnectorType.port, LocalizedText.port1.format(new String[0]),
                createIcon(ConnectorType.port, 0, 0, false), 0, 1, new int[] { 1, 2, 3, 4, 5 }, new int[] { 4 },
                new int[] { 4 });
        PORT_2 = new Slot(ConnectorType.port, LocalizedText.port2.format(new String[0]),
                createIcon(ConnectorType.port, 1, 0, false), 1, 2, new int[] { 0, 2, 3, 4, 5 }, new int[] {
                        2, 3, 5 }, new int[] { 5 });
        PORT_3 = new Slot(ConnectorType.port, LocalizedText.port3.format(new String[0]),
                createIcon(ConnectorType.port, 2, 0, false), 2, 3, new int[] { 0, 1, 3, 4, 5 }, new int[] {
                        1, 3, 5 }, new int[] { 5 });
        PORT_4 = new Slot(ConnectorType.port, LocalizedText.port4.format(new String[0]),
                createIcon(ConnectorType.port, 3, 0, false), 3, 4, new int[] { 0, 1, 2, 4, 5 }, new int[] {
                        1, 2, 5 }, new int[] { 5 });
        CHANNEL_1 = new Slot(ConnectorType.channel, Messages.channel1.format(new String[0]),
                createIcon(ConnectorType.channel, 0, 0, false), 4, 6, new int[] { 0, 1, 2, 3, 5 },
                new int[] { 0 }, new int[] { 0 });
        CHANNEL_2 = new Slot(ConnectorType.channel, Messages.channel2.format(new String[0]),
                createIcon(ConnectorType.channel, 1, 0, false), 5, 7, new int[] { 0, 1, 2, 3, 4 },
                new int[] { 1, 2, 3 }, new int[] { 1, 2, 3 });
        // DPP_CHANNEL has index 7 and number 0, outside what fromIndex and fromNumber accept, so
        // it is reached only through this constant.
        DPP_CHANNEL = new Slot(ConnectorType.dpp_channel, Messages.dppChannel.format(new String[0]),
                Icons.EMPTY, 7, 0, new int[] { 0,
                        1, 2, 3, 5 }, new int[] { 0 }, new int[] { 0 });
        // NO_PORT and NO_CHANNEL have index and number -1. NO_CHANNEL still has the port kind, so
        // isPort is true for it, while NO_PORT is excluded by identity.
        NO_PORT = new Slot(ConnectorType.port, Messages.noPort.format(new String[0]),
                Icons.EMPTY, -1, -1, new int[] {
                        0, 1, 2, 3, 5 }, new int[] { 0 }, new int[] { 0 });
        NO_CHANNEL = new Slot(ConnectorType.port, LocalizedText.none.format(new String[0]),
                Icons.EMPTY, -1, -1, new int[] { 0, 1, 2, 3, 5 },
                new int[] { 0 }, new int[] { 0 });
        // SYSTEM has the cpu kind and empty target arrays, so targets returns an empty array for
        // it in every mode.
        SYSTEM = new Slot(ConnectorType.cpu, LocalizedText.systemSummary.format(new String[0]),
                Icons.EMPTY, -1, -1, new int[0], new int[0], new int[0]);

        // Assigned after the constants. obtain reads CACHE, so none of the constants above may be
        // built through obtain.
        CACHE = new HashMap();

    }

    /**
     * Unwraps the IconResource into its Icon and delegates.
     */
    private Slot(final ConnectorType kind, final String label, final IconResource icon,
            final int index, final int number, final int[] primaryTargets,
            final int[] secondaryTargets, final int[] otherTargets) {
        this(kind, label, icon.getIcon(), index, number, primaryTargets, secondaryTargets,
                otherTargets);
    }

    /**
     * Used for the fixed constants; it fixes subIndex at -1 and the protection code at 0.
     */
    private Slot(final ConnectorType kind, final String label, final Icon icon,
            final int index, final int number, final int[] primaryTargets,
            final int[] secondaryTargets, final int[] otherTargets) {
        this(kind, label, icon, createIcon(kind, index, 0, false), index, number,
                -1, 0, primaryTargets, secondaryTargets, otherTargets);
    }

    private Slot(final ConnectorType kind, final String label, final Icon icon,
            final Icon rolloverIcon, final int index, final int number,
            final int subIndex, final int protection, final int[] primaryTargets,
            final int[] secondaryTargets, final int[] otherTargets) {
        this.kind = kind;
        this.index = index;
        this.icon = icon;
        this.label = label;
        this.number = number;
        this.subIndex = subIndex;
        this.primaryTargets = primaryTargets;
        this.secondaryTargets = secondaryTargets;
        this.otherTargets = otherTargets;
        this.protection = protection;
    }

    /**
     * Each index goes through fromIndex, so an index outside 0 to 5 throws
     * IllegalArgumentException.
     */
    private static Slot[] slotsOf(final int[] indices) {
        final Slot[] result = new Slot[indices.length];
        for (int i = 0; i < indices.length; ++i) {
            result[i] = fromIndex(indices[i]);
        }
        return result;
    }

    public final boolean isChannel() {
        return this.kind == ConnectorType.channel ? true : false;
    }

    public final String getLabel() {
        return this.label;
    }

    /**
     * A DPP channel kind shows a fixed message instead of its label.
     */
    public final String getDisplayName() {
        return (this.kind == ConnectorType.dpp_channel) ? Messages.dppDisplayName.format(new String[0])
                : this.label;
    }

    public final Icon getIcon() {
        return this.icon;
    }

    public final int getSlotIndex() {
        return this.index;
    }

    public final int getNumber() {
        return this.number;
    }

    /**
     * For obtained slots this equals index, but for the fixed channels it does not: CHANNEL_1 has
     * number 6, base index 5 and index 4.
     */
    public final int getBaseIndex() {
        return this.number - 1;
    }

    /**
     * Any code other than 1 or 2, including 0, gives NO_PROTECTION.
     */
    public final ProtectionLevel getProtectionLevel() {
        if (this.protection == 1) {
            return ProtectionLevel.PRIMARY;
        }
        if (this.protection == 2) {
            return ProtectionLevel.SECONDARY;
        }
        return ProtectionLevel.NO_PROTECTION;
    }

    /**
     * Returns the cached slot for kind, number, index and protection code, creating it on first
     * use. The label is the kind name with underscores turned to spaces, capitalised, then index +
     * 1, so a port with index 2 ends in 3. The new slot gets index number - 1, subIndex equal to
     * the given index, and empty target arrays.
     */
    public static Slot obtain(ConnectorType kind, final int number,
            final int index, final int protection) {
        String label = new StringBuffer().append(
                StringUtils2.capitalize(kind.getName().replace('_', ' ')))
                .append(" ").append(index + 1).toString();
        // Channel number 7 at index 0 becomes the DPP channel kind, so its key, label and icons
        // use that kind. obtain(channel, 7, 1, 0) stays a channel.
        if (kind == ConnectorType.channel && number == 7 && index == 0) {
            kind = ConnectorType.dpp_channel;
        }
        if (kind == ConnectorType.dpp_channel) {
            label = Messages.dppLabel.format(new String[0]);
        }
        // The key is built after the kind change, so a channel 7/0 request and a dpp_channel 7/0
        // request share one entry.
        final SlotKey2 key = new SlotKey2(kind, number, index, protection);
        Slot value;
        // A second call with the same four values returns the stored instance. Slot keeps Object's
        // equals, so comparisons between obtained slots depend on this.
        if ((value = (Slot) CACHE.get(key)) != null) {
            return value;
        }
        // Both the plain and the highlighted icon are drawn before the slot is handed to
        // putIfAbsent, and putIfAbsent's result is returned.
        return (Slot) CollectionUtils.putIfAbsent(CACHE,
                key, new Slot(
                        kind, label, createIcon(kind, index, protection, false),
                        createIcon(kind, index, protection, true), number - 1,
                        number, index, protection, new int[0], new int[0],
                        new int[0]));
    }

    /**
     * Searches the component's base slots in order and returns the first match, or NO_PORT when
     * nothing matches. When key.hasTwoIntegers() is true, an unprotected slot matches a key equal
     * to DottedValue(number) and a protected slot matches the parts {protection, number, 0, 0};
     * port 2 secondary matches {2, 2, 0, 0}. Otherwise only the slot number is compared with the
     * key's first part.
     */
    public static Slot find(final ComponentId componentId, final DottedValue key) {
        final Slot[] baseSlotsFor;
        int length = (baseSlotsFor = baseSlotsFor(componentId)).length;
        for (int i = 0; i < length; ++i) {
            final Slot slot = baseSlotsFor[i];
            if (key.hasTwoIntegers()) {
                if ((
                        (slot).protection == 0 ? (slot)
                                .toKey() : new DottedValue(new int[] {
                                        (slot).protection,
                                        (slot).number, 0,
                                        0 })).equals(key)) {
                    return slot;
                }
            } else if ((slot).number == key.getIntPart(0)) {
                return slot;
            }
        }
        return NO_PORT;
    }

    /**
     * The badge text is P or C plus index + 1, or DPP for the DPP channel kind, with -P or -S
     * added for codes 1 and 2; a port with index 1 and code 2 reads P2-S. Channels and DPP
     * channels are 16 by 16 circles, and everything else is a 16 by 14 rounded rectangle.
     * highlighted switches the fill to the look-and-feel highlight colour.
     */
    private static Icon createIcon(final ConnectorType kind, final int index,
            final int protection, final boolean highlighted) {
        final boolean channel = kind == ConnectorType.channel;
        String text = new StringBuffer().append(channel ? "C" : "P").append(
                index + 1).toString();
        if (kind == ConnectorType.dpp_channel) {
            text = "DPP";
        }
        if (protection == 1) {
            text = new StringBuffer().append(text).append("-P").toString();
        } else if (protection == 2) {
            text = new StringBuffer().append(text).append("-S").toString();
        }
        final boolean round = channel || (kind == ConnectorType.dpp_channel);
        int width = 16;
        final int height = round ? 16 : 14;
        BufferedImage bufferedImage = new BufferedImage(width, height,
                BufferedImage.TYPE_INT_ARGB);
        Graphics graphics;
        (graphics = bufferedImage.getGraphics())
                .setFont(graphics.getFont().deriveFont(10.0f));
        final double textWidth;
        // The text's width in a 10-point font decides whether the 16-pixel image is too narrow;
        // the height never changes.
        if ((textWidth = graphics.getFontMetrics().getStringBounds(text, graphics).getWidth()) > width) {
            // widen the image so that the text fits
            width = (int) textWidth;
            bufferedImage = new BufferedImage(width, height,
                    BufferedImage.TYPE_INT_ARGB);
            graphics = bufferedImage.getGraphics();
        }
        ((Graphics2D) graphics).setRenderingHint(
                RenderingHints.KEY_ANTIALIASING,
                RenderingHints.VALUE_ANTIALIAS_ON);
        if (highlighted) {
            graphics.setColor(PortalLookAndFeel.getHighlightColor());
        } else {
            graphics.setColor(new Color(4685247));
        }
        if (round) {
            graphics.fillOval(0, 0, width, height);
        } else {
            // The outline and the fill stay one pixel inside the image edges so the border is not
            // clipped.
            graphics.drawRoundRect(0, 0, width - 1, height - 1, 4, 4);
            graphics.fillRect(1, 1, width - 2, height - 2);
        }
        graphics.setColor(Color.white);
        final char[] charArray = text.toCharArray();
        // Set again because a widened image comes with new graphics that lack the derived font.
        graphics.setFont(graphics.getFont().deriveFont(10.0f));
        final FontMetrics fontMetrics = graphics.getFontMetrics();
        final Rectangle2D stringBounds = fontMetrics.getStringBounds(text,
                graphics);
        // Centres the text. x is half the spare width. y adds half the text's height above the
        // baseline (getY is negative) to the middle and then lifts it 2 pixels: with height 14 and
        // getY of -10 that is 7 + 5 - 2 = 10.
        graphics.drawChars(charArray, 0, charArray.length,
                (int) (width - stringBounds.getWidth()) / 2,
                (int) (height / 2 - stringBounds.getY() / 2.0d) - 2);
        graphics.dispose();
        return new ImageIcon(bufferedImage);
    }

    /**
     * Accepts only indices 0 to 5, the fixed ports and channels. Anything else throws, including
     * DPP_CHANNEL's 7 and the -1 of NO_PORT.
     */
    public static Slot fromIndex(final int index) {
        if (index == PORT_1.index) {
            return PORT_1;
        }
        if (index == PORT_2.index) {
            return PORT_2;
        }
        if (index == PORT_3.index) {
            return PORT_3;
        }
        if (index == PORT_4.index) {
            return PORT_4;
        }
        if (index == CHANNEL_1.index) {
            return CHANNEL_1;
        }
        if (index == CHANNEL_2.index) {
            return CHANNEL_2;
        }
        throw new IllegalArgumentException();
    }

    /**
     * Only the first part of the key is used.
     */
    public static Slot fromKey(final DottedValue dottedValue) {
        return fromNumber(dottedValue.getIntPart(0));
    }

    /**
     * Numbers 1 to 4, 6 and 7 map to the fixed slots. Number 5 and every other number throw.
     */
    public static Slot fromNumber(final int n) {
        if (n == 1) {
            return PORT_1;
        }
        if (n == 2) {
            return PORT_2;
        }
        if (n == 3) {
            return PORT_3;
        }
        if (n == 4) {
            return PORT_4;
        }
        if (n == 6) {
            return CHANNEL_1;
        }
        if (n == 7) {
            return CHANNEL_2;
        }
        throw new IllegalArgumentException();
    }

    /**
     * Builds the array afresh from the index arrays on every call. Obtained slots and SYSTEM
     * always give an empty array.
     */
    public final Slot[] targets(final ProtectionMode protectionMode) {
        if (protectionMode.equals(ProtectionMode.PRIMARY)
                || protectionMode == ProtectionMode.ALTERNATE_PRIMARY) {
            return slotsOf(this.primaryTargets);
        }
        if (protectionMode.equals(ProtectionMode.SECONDARY)) {
            return slotsOf(this.secondaryTargets);
        }
        return slotsOf(this.otherTargets);
    }

    /**
     * Lists, in index order, the fixed slots with indices 0 to 5 that are neither this slot nor
     * one of its targets in the mode. The size drops by one for this slot only when the slot is
     * itself one of those six. PORT_2 in SECONDARY mode has targets 2, 3 and 5, so it gets 6 - 3 -
     * 1 = 2 slots, PORT_1 and CHANNEL_1. An obtained slot has no targets and is never one of the
     * six, so it gets all six.
     */
    public final Slot[] complement(final ProtectionMode protectionMode) {
        final Slot[] array = new Slot[6
                - targets(protectionMode).length
                - (this.index >= 0 && this.index < 6 && fromIndex(this.index) == this ? 1 : 0)];
        int j = 0;
        for (int i = 0; i < 6; ++i) {
            if (!fromIndex(i).equals(this)) {
                boolean found = false;
                for (int k = 0; k < targets(protectionMode).length; ++k) {
                    if (targets(protectionMode)[k]
                            .equals(fromIndex(i))) {
                        found = true;
                    }
                }
                if (!found) {
                    array[j] = fromIndex(i);
                    ++j;
                }
            }
        }
        return array;
    }

    /**
     * Returns index unchanged, which for obtained ports is number - 1.
     */
    public final int getPortIndex() {
        if (Slot.assertionsDisabled || !this.isChannel()) {
            return this.index;
        }
        throw new AssertionError();
    }

    /**
     * Fixed channels have subIndex -1 and use index - 4, so CHANNEL_1 gives 0 and CHANNEL_2 gives
     * 1. Obtained channels return the index given to obtain.
     */
    public final int getChannelIndex() {
        if (!Slot.assertionsDisabled && !this.isChannel()) {
            throw new AssertionError();
        }
        if (this.subIndex != -1) {
            return this.subIndex;
        }
        return this.index - 4;
    }

    /**
     * True for every kind except channel, so CPU slots, dpp_channel slots and NO_CHANNEL count as
     * ports. Only NO_PORT is excluded, and by identity.
     */
    public final boolean isPort() {
        return !this.isChannel() && this != NO_PORT;
    }

    /**
     * Joins label, number and index with commas and appends P or S for codes 1 and 2. A slot with
     * number 2, index 1 and code 2 ends in ",2,1S".
     */
    public final String toString() {
        final StringBuffer sb = new StringBuffer();
        return sb.append(this.label).append(",").append(this.number).append(",")
                .append(this.index).append(
                        (this.protection == 0) ? ""
                                : (this.protection == 1) ? "P"
                                        : "S").toString();
    }

    /**
     * Compares identity with the constant, so an obtained dpp_channel slot gives false;
     * isDppChannelKind checks the kind instead.
     */
    public final boolean isDppSlot() {
        return this == DPP_CHANNEL;
    }

    /**
     * The key holds only the number, so both sides of a protected pair share it.
     */
    public final DottedValue toKey() {
        return new DottedValue(this.number);
    }

    /**
     * Works like baseSlotsFor, except that both GEv3 variants also get the CPU slot, number 12.
     * For PROTECTED_ETH_FUNCTION the list is built anew, first for code 1 and then for code 2.
     * Each pass adds ports 1 to 5 with index number - 1, channels 6 to 11 with index number - 6,
     * and the CPU. That gives 24 slots, with every primary side before every secondary side.
     */
    public static Slot[] slotsFor(final ComponentId componentId) {
        if (ComponentId.DAC_GEv3.equals(componentId)) {
            return (Slot[]) CollectionUtils.concatArrays(baseSlotsFor(componentId),
                    new Slot[] { obtain(ConnectorType.cpu, 12, 0, 0) });
        }
        if (ComponentId.IDU_GEv3.equals(componentId)) {
            return (Slot[]) CollectionUtils.concatArrays(baseSlotsFor(componentId),
                    new Slot[] { obtain(ConnectorType.cpu, 12, 0, 0) });
        }
        if (ComponentId.PROTECTED_ETH_FUNCTION.equals(componentId)) {
            final List list = new ArrayList();
            for (int length = (new int[] { 1, 2 }).length, i = 0; i < length; ++i) {
                final int protection = new int[] { 1, 2 }[i];
                for (int portCount = (new int[] { 1, 2, 3, 4, 5 }).length, k = 0; k < portCount; ++k) {
                    final int portNumber = new int[] { 1, 2, 3, 4, 5 }[k];
                    list.add(obtain(ConnectorType.port, portNumber, portNumber - 1,
                            protection));
                }
                for (int channelCount = (new int[] {
                        6, 7, 8, 9, 10, 11 }).length, l = 0; l < channelCount; ++l) {
                    final int channelNumber = new int[] { 6, 7, 8, 9, 10,
                            11 }[l];
                    list.add(obtain(ConnectorType.channel, channelNumber,
                            channelNumber - 6, protection));
                }
                list.add(obtain(ConnectorType.cpu, 12, 0, protection));
            }
            return (Slot[]) list.toArray(new Slot[0]);
        }
        return baseSlotsFor(componentId);
    }

    public static portal.publishers.ValueSource2 wrapSource(final portal.publishers.ValueSource2 source) {
        return portal.publishers.FunctionPublisher.create(new SourceWrapper(source), source);
    }

    /**
     * DAC_GEv3 gets ports 1 to 5 and channels 6 to 11, and NCM gets ports 1 and 2. IDU_GEv3 gets
     * ports 1 to 6, the DPP channel at 7 and channel 8 with index 1. PROTECTED_ETH_FUNCTION gets
     * ports 1 to 4 each as a primary and secondary pair, then unprotected port 5 and channels 6 to
     * 11. Any other id gets the six fixed port and channel constants, a new array on each call.
     */
    public static Slot[] baseSlotsFor(final ComponentId componentId) {
        if (ComponentId.DAC_GEv3.equals(componentId)) {
            return new Slot[] { obtain(ConnectorType.port, 1, 0, 0), obtain(ConnectorType.port, 2, 1, 0),
                    obtain(ConnectorType.port, 3, 2, 0), obtain(ConnectorType.port, 4, 3, 0),
                    obtain(ConnectorType.port, 5, 4, 0), obtain(ConnectorType.channel, 6, 0, 0),
                    obtain(ConnectorType.channel, 7, 1, 0), obtain(ConnectorType.channel, 8, 2, 0),
                    obtain(ConnectorType.channel, 9, 3, 0), obtain(ConnectorType.channel, 10, 4, 0),
                    obtain(ConnectorType.channel, 11, 5, 0) };
        }
        if (ComponentId.NCM.equals(componentId)) {
            return new Slot[] { obtain(ConnectorType.port, 1, 0, 0), obtain(ConnectorType.port, 2, 1, 0) };
        }
        if (ComponentId.IDU_GEv3.equals(componentId)) {
            return new Slot[] { obtain(ConnectorType.port, 1, 0, 0), obtain(ConnectorType.port, 2, 1, 0),
                    obtain(ConnectorType.port, 3, 2, 0), obtain(ConnectorType.port, 4, 3, 0),
                    obtain(ConnectorType.port, 5, 4, 0), obtain(ConnectorType.port, 6, 5, 0),
                    obtain(ConnectorType.dpp_channel, 7, 0, 0), obtain(ConnectorType.channel, 8, 1, 0) };
        }
        if (ComponentId.PROTECTED_ETH_FUNCTION.equals(componentId)) {
            return new Slot[] { obtain(ConnectorType.port, 1, 0, 1), obtain(ConnectorType.port, 1, 0, 2),
                    obtain(ConnectorType.port, 2, 1, 1), obtain(ConnectorType.port, 2, 1, 2),
                    obtain(ConnectorType.port, 3, 2, 1), obtain(ConnectorType.port, 3, 2, 2),
                    obtain(ConnectorType.port, 4, 3, 1), obtain(ConnectorType.port, 4, 3, 2),
                    obtain(ConnectorType.port, 5, 4, 0), obtain(ConnectorType.channel, 6, 0, 0),
                    obtain(ConnectorType.channel, 7, 1, 0), obtain(ConnectorType.channel, 8, 2, 0),
                    obtain(ConnectorType.channel, 9, 3, 0), obtain(ConnectorType.channel, 10, 4, 0),
                    obtain(ConnectorType.channel, 11, 5, 0) };
        }
        return new Slot[] { PORT_1, PORT_2, PORT_3, PORT_4, CHANNEL_1, CHANNEL_2 };
    }

    /**
     * Unlike isAttachable, this leaves out the CPU.
     */
    public final boolean isPortOrChannel() {
        return this.kind == ConnectorType.channel || this.kind == ConnectorType.port
                || this.kind == ConnectorType.dpp_channel;
    }

    public final boolean isAttachable() {
        return this.kind == ConnectorType.channel
                || this.kind == ConnectorType.port
                || this.kind == ConnectorType.cpu
                || this.kind == ConnectorType.dpp_channel;
    }

    public final int getSubIndex() {
        return this.subIndex;
    }

    public final int getSubNumber() {
        return this.subIndex + 1;
    }

    public final int getProtectionCode() {
        return this.protection;
    }

    public final ConnectorType getKind() {
        return this.kind;
    }

    /**
     * Chooses the text by kind in this order, then lets decorate append "- P" or "- S". An
     * obtained port 2 with code 2 reads "P2- S", and the CPU reads "CPU" followed by a space. The
     * CPU check must come before isPort, which is also true for CPU slots.
     */
    public final String getTitle() {
        String title;
        if (this.isDppChannelKind()) {
            title = "C1/DPP";
        } else if (this.isChannel()) {
            title = new StringBuffer().append("C")
                    .append(this.getChannelIndex() + 1).toString();
        } else if (this.kind == ConnectorType.cpu) {
            title = "CPU ";
        } else if (this.isPort()) {
            title = new StringBuffer().append("P").append(
                    this.getPortIndex() + 1).toString();
        } else {
            title = this.label;
        }
        title = this.decorate(title);
        return title;
    }

    public final boolean isDppChannelKind() {
        return this.kind == ConnectorType.dpp_channel;
    }

    private String decorate(String s) {
        if (this.protection == 1) {
            s = new StringBuffer().append(s).append("- P").toString();
        } else if (this.protection == 2) {
            s = new StringBuffer().append(s).append("- S").toString();
        }
        return s;
    }

    public final boolean isProtected() {
        return this.protection != 0;
    }

    public final boolean isUnprotectedPort() {
        return this.isPort() && !this.isProtected();
    }

    public final boolean isPortOrDpp() {
        return this.kind == ConnectorType.port
                || this.isDppChannelKind();
    }

    public final boolean isPlainPort() {
        return this.isPort() && !this.isDppChannelKind();
    }

    /**
     * Goes through obtain with this slot's kind, number and index field, so the result is always a
     * cached obtained slot, even when called on a fixed constant.
     */
    public final Slot withProtection(final int n) {
        return obtain(this.kind, this.number, this.index, n);
    }

    public static portal.publishers.ValueSource2 mapSource(final portal.publishers.ValueSource2 source) {
        return new portal.publishers.FunctionPublisher(new SourceMapper(source), source);
    }

    public final Slot withoutProtection() {
        return obtain(this.kind, this.number, this.index, 0);
    }

    public static Slot getChannelSix() {
        return getChannel(6);
    }

    public static Slot getChannelFive() {
        return getChannel(5);
    }

    /**
     * Channel n gets number n + 5 and index n - 1, so getChannel(6) gives number 11 and index 5,
     * the last channel that slotsFor lists.
     */
    public static Slot getChannel(final int n) {
        return obtain(ConnectorType.channel, n + 5, n - 1, 0);
    }

    public final boolean isChannelOrDpp() {
        return this.isChannel() || this.isDppChannelKind();
    }

    public final boolean isCpu() {
        return this.kind == ConnectorType.cpu;
    }

    /**
     * Both sides of a pair share a number, so they sort as unprotected, primary, then secondary.
     */
    public final int compareTo(final Object o) {
        final Slot other = (Slot) o;
        if (this.number == other.number) {
            return this.protection - other.protection;
        }
        return this.number - other.number;
    }

    public final int getIndex() {
        return this.index;
    }

    public final int number() {
        return this.number;
    }

    /** The protection code: 1 for the primary side of a pair, 2 for the secondary, 0 for none. */
    public final int role() {
        return this.protection;
    }

    /** The slot that both sides of a protected pair share. */
    public final Slot group() {
        return withoutProtection();
    }

    public final String getName() {
        return getDisplayName();
    }

    /** The grid column of the slot; both sides of a pair share it. */
    public final int getColumn() {
        return getBaseIndex();
    }

    /** The row instance of the slot in its tables. */
    public final DottedValue getInstance() {
        return toKey();
    }

    /** The place of the slot among the slots of its kind, counted from 0. */
    public final int getPosition() {
        // Channels use their channel index and everything else the raw index field, which for
        // DPP_CHANNEL is 7.
        return isChannel() ? getChannelIndex() : getPortIndex();
    }

    /** Orders as compareTo does: by number, then by protection code. */
    public final int getRank() {
        // Codes stay within 0 to 2, so a step of 3 per number keeps the ranks apart: number 2 with
        // code 2 ranks 8, and number 3 with code 0 ranks 9.
        return this.number * 3 + this.protection;
    }

    /** Channels are the virtual slots; their statistics rows count channels from 0. */
    public final boolean isVirtual() {
        return isChannelOrDpp();
    }

    /**
     * Non-channel fixed slots return their subIndex, -1.
     */
    public final int getVirtualIndex() {
        return isChannel() ? getChannelIndex() : this.subIndex;
    }

    public final boolean hasPartner() {
        return isProtected();
    }

    public final boolean isSwitchable() {
        return isProtected();
    }

    /** Unprotected slots and the primary side of a pair are active; the secondary side is not. */
    public final boolean isActive() {
        return this.protection != 2;
    }

    /** The partner of an ascending slot lies one row below it. */
    public final boolean isAscending() {
        return isActive();
    }

    /** Ports show their balloons on their left edge, channels on their right. */
    public final boolean isLeftAnchored() {
        return !isChannelOrDpp();
    }

    /** The CPU slot is internal to the unit. */
    public final boolean isInternal() {
        return isCpu();
    }

    public final boolean isVisible() {
        return !isInternal();
    }

    public final boolean isAvailable() {
        return isAttachable();
    }

    public final boolean isConfigurable() {
        return isPortOrChannel();
    }

    public final boolean supportsMode() {
        return isPortOrChannel();
    }

    /** The slot its source holds, without its protection, as mapSource. */
    public static portal.publishers.ValueSource2 wrapAlt(final portal.publishers.ValueSource2 source) {
        return mapSource(source);
    }

    /** Connections of a secondary slot are drawn dashed, all others solid. */
    public final Stroke getLineStyle() {
        // Creates a new stroke on each call, 1.5 wide, with dashes of 4 and gaps of 3.
        return this.protection == 2
                ? new BasicStroke(1.5f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 10.0f, new float[] { 4.0f, 3.0f }, 0.0f)
                : new BasicStroke(1.5f);
    }
}

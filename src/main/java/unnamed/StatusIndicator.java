/*
 * Builds a Swing status indicator for a port slot, a channel slot, or, with no slot, a bare port
 * with two lamps. The public constructors all funnel into one that picks a layout from the slot
 * kind and the indicator style, then places the icon, text label and lamp panels. Plain ports and
 * the slotless form stack their parts in a JLayeredPane with explicit bounds, while channels use a
 * BorderLayout. Publishers reach the display through two ShowingBinder instances, each given an
 * updater object, and an optional FlashingColorSource drives the right lamp from traffic counts.
 * Static helpers build the slot label text and draw lamp icons from session state names.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.image.BufferedImage;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JLayeredPane;
import javax.swing.SwingConstants;

import portal.publishers.ConstantValue;
import portal.publishers.FunctionPublisher;
import portal.publishers.ValueSource2;
import portal.ui.widgets.ShowingBinder;
import wmt.common.components.ProtectionLevel;
import wmt.common.framework.EventOID;
import wmt.common.framework.Severity;
import wmt.common.gui.utilities.Icons;
import wmt.common.gui.utilities.PortalLookAndFeel;
import wmt.common.gui.views.ManagedPanel;

/**
 * Status display with two indicator lamps and a label.
 */
public final class StatusIndicator {

    /**
     * Inner panel with the icon, label and lamps. It goes into the center of root at the end of
     * the constructor.
     */
    ManagedPanel view = new DefaultOwnerToolTipView(this);

    /**
     * Shared, mutable lamp colors. They are passed to each LampPanel when it is created and read
     * when loadIcon runs, so a change affects only later indicators and icons.
     */
    public static Color grayColor = Color.GRAY;
    public static Color orangeColor = Color.orange;
    public static Color greenColor = Color.GREEN;

    /**
     * Stacks icon, text and lamps by depth. It has no layout manager, so every child placed on it
     * gets explicit bounds.
     */
    private final JLayeredPane layers = new JLayeredPane();
    /**
     * Used only when the second link, framing and third publishers are all given.
     */
    private final ShowingBinder leftWidget = new ShowingBinder();
    /**
     * Binds the link publisher, plus the active and state-text publishers for channels, to a
     * background or border updater.
     */
    private final ShowingBinder rightWidget = new ShowingBinder();

    /**
     * Null when the indicator is built without a slot.
     */
    final ValueSource2 linkPublisher;

    /**
     * Preferred sizes for the default large style, the medium and wide styles, and the slotless
     * port.
     */
    private static final Dimension LARGE_SIZE = new Dimension(39, 39);
    private static final Dimension MEDIUM_SIZE = new Dimension(27, 27);
    private static final Dimension WIDE_SIZE = new Dimension(55, 20);
    private static final Dimension SMALL_SIZE = new Dimension(25, 18);

    final ValueSource2 activePublisher;
    /**
     * Only reaches the plain-port tooltip binding, and may be null.
     */
    private ValueSource2 extraPublisher;
    final ValueSource2 statePublisher;
    /**
     * Outer component returned by getComponent. Its 6-pixel gaps separate the plain-port alert
     * label in West from view in Center.
     */
    final ManagedPanel root = new OwnerToolTipView(this, new BorderLayout(6, 6));

    /**
     * Passes no second link, framing or third publisher and no color source, so a plain port gets
     * neither a tooltip binding nor a flashing lamp.
     */
    public StatusIndicator(Slot slot, IndicatorStyle style, ValueSource2 indicatorPublisher,
                           ValueSource2 stateTextPublisher, ValueSource2 queryBundle) {
        this(slot, indicatorPublisher, stateTextPublisher, null, null, null,
             null, style, queryBundle, null, null);
    }

    /**
     * Has no slot, so it always takes the small two-lamp port layout.
     */
    public StatusIndicator(IndicatorStyle style, ValueSource2 linkStatePublisher, ValueSource2 framingPublisher,
                           ValueSource2 thirdPublisher, FlashingColorSource colorSource) {
        this(null, null, null, linkStatePublisher,
             framingPublisher, thirdPublisher, colorSource, style,
             null, null, null);
    }

    /**
     * Both final publishers are assigned on every path. A slot that is neither a plain port nor a
     * channel or DPP kind gets its publishers but leaves view empty.
     */
    public StatusIndicator(Slot slot, ValueSource2 linkStatePublisher, ValueSource2 stateTextPublisher,
                           ValueSource2 linkStatePublisher2, ValueSource2 framingPublisher, ValueSource2 thirdPublisher,
                           FlashingColorSource colorSource, IndicatorStyle style, ValueSource2 queryBundle,
                           ValueSource2 extra2, ValueSource2 statePublisher) {
        this.extraPublisher = extra2;
        this.statePublisher = statePublisher;
        if (slot != null) {
            ValueSource2 sp;
            // DPP channel kinds always use index 12 and other slots use their own number, so slot
            // 3 gets the suffix .1.16.4.1.3.
            if (slot.isDppChannelKind()) {
                sp = this.createPublisher(linkStatePublisher, ".1.16.4.1", 12);
            }
            else {
                sp = this.createPublisher(linkStatePublisher, ".1.16.4.1", slot.getNumber());
            }
            // Computed before any layout, because the bindings below put these into their
            // publisher arrays.
            this.activePublisher = AlarmTreePublisher.combine(queryBundle, sp);
            this.linkPublisher = ActiveAlarmsTable.zip(queryBundle, sp);
            if (slot.isPlainPort()) {
                this.view.setLayout(new BorderLayout());
                JLabel iconLabel = new JLabel(Icons.PORT.get());
                JLabel sideLabel = new JLabel();
                sideLabel.setIcon(Icons.ALERT.get());
                sideLabel.setHorizontalAlignment(JLabel.CENTER);
                // Starts hidden and is handed to the StatusTooltipUpdater below.
                sideLabel.setVisible(false);
                JLabel textLabel = new JLabel();
                // No publisher is passed, and this label reaches no updater, so its text is set
                // once here.
                textLabel.setText(describeState(slot, null));
                textLabel.setFont(PortalLookAndFeel.smallFont());
                textLabel.setBackground(Color.WHITE);
                textLabel.setOpaque(true);
                textLabel.setHorizontalAlignment(JLabel.CENTER);
                this.view.setBorder(BorderFactory.createLineBorder(Color.BLACK));
                LampPanel leftPanel = new LampPanel(this, grayColor, 0, 0);
                LampPanel rightPanel = new LampPanel(this, grayColor, 0, 0);
                rightPanel.setBackground(grayColor);
                // Gives 1 for wide, 2 for medium and 0 for any other style, which takes the
                // default case.
                switch (SwitchMaps.styleSwitchMap[style.index()]) {
                // Wide: the icon is scaled to 70% at the left, the text fills 55 - 29 = 26 by 18
                // pixels from x 27, and 4 by 3 lamps sit at x 5 and 18.
                case 1:
                    this.view.setPreferredSize(WIDE_SIZE);
                    this.view.setOpaque(true);
                    this.layers.setPreferredSize(WIDE_SIZE);
                    this.layers.setOpaque(true);
                    iconLabel.setBackground(Color.WHITE);
                    iconLabel.setIcon(Icons.scale(0.7F, Icons.PORT.get()));
                    iconLabel.setBounds(4, 2, 19, 13);
                    iconLabel.setOpaque(true);
                    textLabel.setBounds(27, 0, (WIDE_SIZE.width - 29),
                                        (WIDE_SIZE.height - 2));
                    // A left border line separates the text from the icon.
                    textLabel.setBorder(BorderFactory.createMatteBorder(0, 1, 0, 0, new Color(6579300)));
                    leftPanel.setBounds(5, 11, WIDE_SIZE.width,
                                        WIDE_SIZE.height);
                    leftPanel.setLampSize(4, 3);
                    rightPanel.setLampSize(4, 3);
                    rightPanel.setBounds(18, 11, WIDE_SIZE.width,
                                         WIDE_SIZE.height);
                    break;
                // Medium: the text sits in a 10-pixel strip at y 27 - 10 = 17. The lamps keep
                // LampPanel's own size because setLampSize is not called here.
                case 2:
                    this.view.setPreferredSize(MEDIUM_SIZE);
                    this.layers.setPreferredSize(MEDIUM_SIZE);
                    iconLabel.setBounds(0, 0, 27, 18);
                    textLabel.setBounds(0, MEDIUM_SIZE.height - 10,
                                        MEDIUM_SIZE.width, 10);
                    leftPanel.setBounds(1, 13, MEDIUM_SIZE.width,
                                        MEDIUM_SIZE.height);
                    rightPanel.setBounds(20, 13, MEDIUM_SIZE.width,
                                         MEDIUM_SIZE.height);
                    textLabel.setBorder(BorderFactory.createMatteBorder(0, 1, 1, 1, new Color(6579300)));
                    break;
                // Large: the text is 37 by 15 at y 39 - 17 = 22 below the icon, and 7 by 5 lamps
                // sit at x 6 and 24.
                default:
                    this.view.setPreferredSize(LARGE_SIZE);
                    this.layers.setPreferredSize(LARGE_SIZE);
                    textLabel.setBackground(Color.WHITE);
                    iconLabel.setBackground(Color.WHITE);
                    iconLabel.setOpaque(true);
                    iconLabel.setBounds(5, 2, 27, 18);
                    textLabel.setVerticalAlignment(SwingConstants.TOP);
                    textLabel.setPreferredSize(new Dimension(37, 15));
                    textLabel.setBounds(0, (LARGE_SIZE.height - 17), 37, 15);
                    textLabel.setBorder(BorderFactory.createMatteBorder(1, 0, 0, 0, new Color(6579300)));
                    leftPanel.setBounds(6, 14, LARGE_SIZE.width,
                                        LARGE_SIZE.height);
                    rightPanel.setBounds(24, 14, LARGE_SIZE.width,
                                         LARGE_SIZE.height);
                    leftPanel.setLampSize(7, 5);
                    rightPanel.setLampSize(7, 5);
                    break;
                }
                // Higher layer numbers paint on top, so the lamps cover the icon and the right
                // lamp is topmost.
                this.layers.add(iconLabel, (new Integer(1)));
                this.layers.add(textLabel, (new Integer(2)));
                this.layers.add(leftPanel, (new Integer(3)));
                this.layers.add(rightPanel, (new Integer(4)));
                this.root.add(sideLabel, "West");
                this.view.add(this.layers, "Center");
                // The tooltip binding needs all three lamp publishers. It also binds
                // activePublisher, extraPublisher and statePublisher, and the last two may be null
                // here.
                if (linkStatePublisher2 != null && framingPublisher != null && thirdPublisher != null) {
                    this.leftWidget.bindAll(new ValueSource2[] {
                            linkStatePublisher2, thirdPublisher, framingPublisher, this.activePublisher, this.extraPublisher,
                            this.statePublisher
                    }, this.layers, new StatusTooltipUpdater(this, linkStatePublisher2, leftPanel, thirdPublisher,
                                                                   framingPublisher, sideLabel));
                }
                // Always bound on this path: the link publisher drives BackgroundUpdater on root.
                this.rightWidget.bindAll(new ValueSource2[] {
                    this.linkPublisher
                }, this.root, new BackgroundUpdater(this));
                // The right lamp is registered with a condition that holds while the third or the
                // framing count is above zero.
                if (colorSource != null && framingPublisher != null && thirdPublisher != null) {
                    colorSource.registerComponent(rightPanel, Conditions.combine(
                            Comparisons.compare(IntHolder.ZERO, thirdPublisher),
                            Comparisons.compare(IntHolder.ZERO, framingPublisher)));
                }
            }
            else if (slot.isChannel() || slot.isDppChannelKind()) {
                JLabel iconLabel = new JLabel();
                // The icon starts in the indeterminate severity color. LabelBorderUpdater receives
                // both labels for later changes.
                iconLabel.setBackground(Severity.INDETERMINATE.getColor());
                iconLabel.setOpaque(true);
                iconLabel.setHorizontalAlignment(JLabel.CENTER);
                this.view.setLayout(new BorderLayout());
                JLabel textLabel = new JLabel();
                textLabel.setText(describeState(slot, stateTextPublisher));
                textLabel.setFont(PortalLookAndFeel.smallFont());
                textLabel.setForeground(Color.BLACK);
                // White with alpha 230, so the label is slightly see-through.
                textLabel.setBackground(new Color(255, 255, 255, 230));
                textLabel.setHorizontalAlignment(JLabel.CENTER);
                textLabel.setOpaque(true);
                textLabel.setBorder(BorderFactory
                        .createMatteBorder(1, 0, 0, 0, Severity.INDETERMINATE.getColor()));
                this.view.setBorder(BorderFactory.createMatteBorder(1, 1, 1, 1, new Color(6579300)));
                switch (SwitchMaps.styleSwitchMap[style.index()]) {
                // Wide: a 20-pixel icon area at the left, with the text from x 20, 55 - 20 - 2 =
                // 33 wide and 18 high.
                case 1:
                    iconLabel.setIcon(Icons.scale(0.7F, Icons.CHANNEL.get()));
                    this.view.setPreferredSize(WIDE_SIZE);
                    this.view.setMaximumSize(WIDE_SIZE);
                    textLabel.setBorder(BorderFactory.createMatteBorder(0, 1, 0, 0, Severity.INDETERMINATE
                            .getColor()));
                    textLabel.setBounds(WIDE_SIZE.height, 0,
                                        (WIDE_SIZE.width
                                         - WIDE_SIZE.height - 2),
                                        (WIDE_SIZE.height
                                         - 2));
                    iconLabel.setBounds(1, 1, WIDE_SIZE.height,
                                        (WIDE_SIZE.height - 2));
                    this.layers.add(textLabel);
                    this.view.add(iconLabel);
                    this.view.add(this.layers, "Center");
                    break;
                // Medium and large both put the icon in the center with the text along the bottom.
                // Medium scales the icon to 80% and fixes the strip at 10 pixels.
                case 2:
                    iconLabel.setIcon(Icons.scale(0.8F, Icons.CHANNEL.get()));
                    textLabel.setPreferredSize(new Dimension(MEDIUM_SIZE.width, 10));
                    this.view.setPreferredSize(MEDIUM_SIZE);
                    this.view.setMaximumSize(MEDIUM_SIZE);
                    this.view.add(textLabel, "South");
                    this.view.add(iconLabel, "Center");
                    break;
                default:
                    iconLabel.setIcon(Icons.CHANNEL.get());
                    this.view.setPreferredSize(LARGE_SIZE);
                    this.view.setMaximumSize(LARGE_SIZE);
                    this.view.add(textLabel, "South");
                    this.view.add(iconLabel, "Center");
                    break;
                }
                // removeNulls drops any null entry, such as a missing stateTextPublisher, before
                // binding.
                this.rightWidget.bindAll((ValueSource2[]) CollectionUtils.removeNulls(new ValueSource2[] {
                        this.linkPublisher, this.activePublisher, stateTextPublisher
                }), this.view, new LabelBorderUpdater(this, textLabel, slot, stateTextPublisher, iconLabel,
                                                       style));
            }
        }
        else {
            // Without a slot both final publishers are null, and only the lamp bindings below can
            // be made.
            this.activePublisher = null;
            this.linkPublisher = null;
            this.view.setLayout(new BorderLayout());
            JLabel image = new JLabel(Icons.PORT.get());
            this.view.setPreferredSize(SMALL_SIZE);
            this.view.setOpaque(true);
            this.view.setBackground(Color.white);
            image.setBackground(Color.WHITE);
            image.setIcon(Icons.scale(0.7F, Icons.PORT.get()));
            image.setBounds(4, 2, 19, 13);
            image.setOpaque(true);
            LampPanel panelLeft = new LampPanel(this, grayColor, 0, 0);
            panelLeft.setBorder(BorderFactory.createLineBorder(Color.yellow));
            LampPanel panelRight = new LampPanel(this, grayColor, 0, 0);
            panelRight.setBackground(grayColor);
            panelRight.setBorder(BorderFactory.createLineBorder(Color.yellow));
            // The lamps use the wide-style positions and size, 4 by 3 at x 5 and 18, inside the 25
            // by 18 view.
            panelLeft.setBounds(5, 11, WIDE_SIZE.width, WIDE_SIZE.height);
            panelLeft.setLampSize(4, 3);
            panelRight.setLampSize(4, 3);
            panelRight.setBounds(18, 11, WIDE_SIZE.width, WIDE_SIZE.height);
            // The layered pane asks for only 10 by 10, but the center of view's BorderLayout
            // stretches it to fill the view.
            this.layers.setPreferredSize(new Dimension(10, 10));
            this.layers.setOpaque(true);
            this.layers.add(image, new Integer(1));
            this.layers.add(panelLeft, new Integer(2));
            this.layers.add(panelRight, new Integer(3));
            this.view.add(this.layers, "Center");
            // Only the second link, third and framing publishers are bound here, and the online
            // tooltip updater drives the left lamp.
            if (linkStatePublisher2 != null && framingPublisher != null && thirdPublisher != null) {
                this.leftWidget.bindAll(new ValueSource2[] {
                        linkStatePublisher2, thirdPublisher, framingPublisher
                }, this.layers,
                                          new OnlineStatusTooltipUpdater(this, linkStatePublisher2, panelLeft));
            }
            if (colorSource != null && framingPublisher != null && thirdPublisher != null) {
                colorSource.registerComponent(panelRight, Conditions.combine(Comparisons.compare(IntHolder.ZERO, thirdPublisher),
                                                                                 Comparisons.compare(IntHolder.ZERO, framingPublisher)));
            }
        }
        // With no constraint the view goes into BorderLayout's center, so it fills root apart from
        // any side label.
        this.root.add(this.view);
        // Listens for changes to root's enabled property.
        this.root.addPropertyChangeListener("enabled", new ValueChangeListener(this));
    }

    /**
     * Without a link publisher this returns a constant PrefixFilter for the suffix plus "." plus
     * the index, e.g. .1.16.4.1.12 for a DPP channel. Otherwise it returns a FunctionPublisher
     * that feeds linkPublisher's values to an EventPrefixFactory with the same suffix and index.
     * The parameter hides the field of the same name.
     */
    private ValueSource2 createPublisher(ValueSource2 linkPublisher, String suffix, int slotIndex) {
        if (linkPublisher == null) {
            return new ConstantValue(new PrefixFilter(EventOID
                    .makePrefix(false, new StringBuffer().append(suffix).append(".").append(slotIndex)
                            .toString())), (byte) 0);
        }
        return new FunctionPublisher(new EventPrefixFactory(this, linkPublisher, suffix, slotIndex),
                                     linkPublisher);
    }

    /**
     * Builds the slot label from the sub number, adding -P or -S for primary or secondary
     * protection, so channel 2 on the secondary side gives C2-S. A publisher that has a value must
     * hold a Boolean, or the cast fails.
     */
    static String describeState(Slot slot, ValueSource2 boundPublisher) {
        String label = new StringBuffer().append("P").append(slot.getSubNumber()).toString();
        // false only when the publisher holds the value FALSE
        boolean dppLabel = !(boundPublisher != null && boundPublisher.hasValue())
                           || ((Boolean) boundPublisher.getValue()).booleanValue();
        // Slots that are not channels or DPP kinds keep P. A DPP slot whose flag is not FALSE
        // returns plain DPP early, with no suffix. Channels, and DPP slots whose flag is FALSE,
        // switch to C.
        if (!slot.isChannel() && (!slot.isDppChannelKind() || dppLabel)) {
            if (slot.isDppChannelKind() && dppLabel) {
                return "DPP";
            }
        }
        else {
            label = new StringBuffer().append("C").append(slot.getSubNumber()).toString();
        }
        // Protection levels other than primary and secondary map to 0 and get no suffix.
        switch (SwitchMaps.portSwitchMap[slot.getProtectionLevel().index()]) {
        case 1:
            label = new StringBuffer().append(label).append("-P").toString();
            break;
        case 2:
            label = new StringBuffer().append(label).append("-S").toString();
            break;
        }
        return label;
    }

    public final JComponent getComponent() {
        return this.root;
    }

    /**
     * Names ending in .png are loaded as images. Any other name must be a session state name, and
     * it gets a port icon with two lamps drawn in the colors that state selects.
     */
    public static ImageIcon loadIcon(JComponent component, String resourceName) {
        if (resourceName.endsWith(".png")) {
            return Icons.load(component, resourceName);
        }
        int width = Icons.PORT.get().getIconWidth();
        int height = Icons.PORT.get().getIconHeight();
        // Premultiplied ARGB at the port icon's size. The white fill shows wherever the port icon
        // is transparent.
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB_PRE);
        Graphics graphics = image.getGraphics();
        graphics.setColor(Color.WHITE);
        graphics.fillRect(0, 0, width, height);
        graphics.drawImage(Icons.PORT.get().getImage(), 0, 0, component);
        Color first = grayColor;
        Color second = grayColor;
        // ONLINE turns the left lamp green. ONLINE_TXRX turns it green and, by falling through,
        // turns the right lamp orange. OFFLINE_TXRX turns only the right lamp orange, and any
        // other state leaves both gray.
        switch (SwitchMaps.iconStateSwitchMap[IconState.fromName(resourceName).index()]) {
        case 1:
            first = greenColor;
            break;
        case 2:
            first = greenColor;
            // falls through
        case 3:
            second = orangeColor;
            break;
        }
        graphics.setColor(first);
        // The lamps are 7 by 5 rectangles at x 1 and 19, y 12, the same size as the large-style
        // lamps.
        graphics.fillRect(1, 12, 7, 5);
        graphics.setColor(second);
        graphics.fillRect(19, 12, 7, 5);
        // Frees the graphics context now that drawing is finished.
        graphics.dispose();
        return new ImageIcon(image);
    }

    /**
     * Switch tables from an indicator style, a protection level and an icon state to the cases of
     * the switches above; what a table leaves at 0 takes the default case.
     */
    static final class SwitchMaps {
        /**
         * Fixed at four entries, so every IndicatorStyle index must stay below 4.
         */
        static final int[] styleSwitchMap = new int[4];
        static final int[] portSwitchMap = new int[ProtectionLevel.values().length];
        /**
         * Indexed by getCode but sized by the number of states, so every code must be below that
         * count.
         */
        static final int[] iconStateSwitchMap = new int[SessionState.values().length];

        static {
            styleSwitchMap[IndicatorStyle.WIDE_SIZE.index()] = 1;
            styleSwitchMap[IndicatorStyle.MEDIUM_SIZE.index()] = 2;
            portSwitchMap[ProtectionLevel.PRIMARY.index()] = 1;
            portSwitchMap[ProtectionLevel.SECONDARY.index()] = 2;
            iconStateSwitchMap[SessionState.ONLINE.getCode()] = 1;
            iconStateSwitchMap[SessionState.ONLINE_TXRX.getCode()] = 2;
            iconStateSwitchMap[SessionState.OFFLINE_TXRX.getCode()] = 3;
        }

        private SwitchMaps() {
        }
    }

    /**
     * The lamp state an icon name of the tooltip markup stands for: the name of a session state.
     */
    static final class IconState {
        private final SessionState state;

        private IconState(SessionState state) {
            this.state = state;
        }

        /**
         * The name must match a SessionState constant exactly.
         */
        static IconState fromName(String name) {
            return new IconState(SessionState.valueOf(name));
        }

        /**
         * Uses getCode, the same key that fills SwitchMaps.iconStateSwitchMap.
         */
        int index() {
            return this.state.getCode();
        }
    }

    /**
     * Conditions over the port's traffic flags.
     */
    static final class Conditions {
        private Conditions() {
        }

        /**
         * TRUE while either flag is TRUE: traffic in one direction is enough to flash the lamp.
         */
        static ValueSource2 combine(ValueSource2 first, ValueSource2 second) {
            return ConditionHelper.anyOf(first, second);
        }
    }

    /**
     * Comparisons of a published count with a fixed number.
     */
    static final class Comparisons {
        private Comparisons() {
        }

        /**
         * TRUE while the published count is above the limit.
         */
        static ValueSource2 compare(IntHolder limit, ValueSource2 count) {
            // The limit comes first here but second in greaterThan, so compare(IntHolder.ZERO, x)
            // tests whether x is above zero.
            return ComparisonOperation.greaterThan(count, limit);
        }
    }
}

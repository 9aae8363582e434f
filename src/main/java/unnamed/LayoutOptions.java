/*
 * Set of layout settings built by chaining with-methods. Each with-method copies the receiver
 * through the private copy constructor, changes one or a few fields on the copy and returns it, so
 * an existing instance is left as it was. The accessors read back the flags and derive port types
 * and interface types from auxiliary, grouped and multiLine. getBehavior returns the
 * ConnectionRegistry that decides how providers and views are connected: ChangeNotifier by
 * default, EdgeBuilder for grouped layouts, a ConditionalEventHandler from withBehavior, or
 * LabelOnlyRegistry for icon-label layouts.
 */
package unnamed;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.util.Set;

import javax.swing.JLabel;
import javax.swing.SwingConstants;

import portal.publishers.PublishedValue2;
import wmt.common.framework.ContextId;
import wmt.common.framework.InterfaceType;
import wmt.common.gui.utilities.Icons;
import wmt.common.gui.utilities.PortalLookAndFeel;

public final class LayoutOptions {
    /**
     * Shared Dimension object, which is mutable. Every options object left at the default size
     * holds this same instance and getSize returns it, so changing it changes them all.
     */
    public static final Dimension DEFAULT_SIZE =
            new Dimension(350, 30);
    /**
     * Size given to selected layouts by withSelected.
     */
    private static Dimension selectedSize =
            new Dimension(350, 30);
    /**
     * Size given by asGroupedLayout after its chained withSelected, overriding selectedSize.
     */
    private static final Dimension NARROW_SIZE =
            new Dimension(300, 30);
    /**
     * getTypes returns these arrays themselves rather than copies, so every caller sees the same
     * array.
     */
    private static final PortType[] DEFAULT_TYPES =
            new PortType[]{PortType.ethernet,
                    PortType.tdm,
                    PortType.wayside};
    private static final PortType[] AUX_TYPES =
            new PortType[]{PortType.aux};
    private static final PortType[] ETHERNET_TDM
            = new PortType[]{
            PortType.ethernet,
            PortType.tdm};

    private Dimension size = DEFAULT_SIZE;
    private boolean selected = false;
    private int spacing = 2;
    private boolean collapsible = true;
    private boolean resizable = true;
    private boolean movable = true;
    private boolean editable = true;
    /**
     * Set only by asGroupedLayout. It is separate from grouped, which is the flag that getTypes,
     * getContentTypes and acceptsFilter read.
     */
    public boolean forcedGrouped = false;
    private boolean scrollable = true;
    private boolean closable = true;
    private boolean grouped = false;
    private boolean auxiliary = false;
    private boolean fixedHeight = false;
    private boolean titled = false;
    private boolean multiLine = false;
    /**
     * Default connection behavior. asGroupedLayout, withBehavior and withIconLabel replace it.
     */
    private ConnectionRegistry behavior = ChangeNotifier.INSTANCE;
    private JLabel label;
    private boolean headerHidden = false;
    private boolean clickable = true;
    private boolean expandable = true;
    private boolean tooltipEnabled = false;
    private Boolean defaultValue;
    /**
     * Null until withFilter is called. While it is null, containsFilter answers false for every
     * id.
     */
    private Set filter;
    private FlashingColorSource callback;
    private boolean flagged = false;

    public static String getTitle() {
        return UiStrings.layoutTitle.format(new String[0]);
    }

    /**
     * withSize already returns a new copy, so setting selected on it leaves the receiver
     * unchanged.
     */
    public final LayoutOptions withSelected() {
        LayoutOptions parent = withSize(selectedSize);
        parent.selected = true;
        return parent;
    }

    public LayoutOptions() {
    }

    public final LayoutOptions withDefaultValue(Boolean valueKey) {
        LayoutOptions parametky = new LayoutOptions(this);
        parametky.defaultValue = valueKey;
        return parametky;
    }

    /**
     * Copies every field. Reference fields (size, label, behavior, filter, callback) are shared
     * with the source, not duplicated. A field missing from this constructor would go back to its
     * default on every with-call.
     */
    private LayoutOptions(LayoutOptions other) {
        size = other.size;
        selected = other.selected;
        spacing = other.spacing;
        collapsible = other.collapsible;
        resizable = other.resizable;
        movable = other.movable;
        editable = other.editable;
        forcedGrouped = other.forcedGrouped;
        scrollable = other.scrollable;
        closable = other.closable;
        grouped = other.grouped;
        auxiliary = other.auxiliary;
        fixedHeight = other.fixedHeight;
        multiLine = other.multiLine;
        label = other.label;
        headerHidden = other.headerHidden;
        clickable = other.clickable;
        behavior = other.behavior;
        titled = other.titled;
        expandable = other.expandable;
        tooltipEnabled = other.tooltipEnabled;
        defaultValue = other.defaultValue;
        filter = other.filter;
        callback = other.callback;
        flagged = other.flagged;
    }

    public final LayoutOptions withSize(int width,
                                        int height) {
        return withSize(new Dimension(width, height));
    }

    public final LayoutOptions withSize(Dimension size) {
        LayoutOptions parameter = new LayoutOptions(this);

        parameter.size = size;

        return parameter;
    }

    /**
     * Titled layouts also turn on tooltips.
     */
    public final LayoutOptions withTitled() {
        LayoutOptions options = new LayoutOptions(this);
        options.titled = true;
        options.tooltipEnabled = true;
        return options;
    }

    public final LayoutOptions withoutExpandable() {
        LayoutOptions option = new LayoutOptions(this);
        option.expandable = false;
        return option;
    }

    public final ConnectionRegistry getBehavior() {
        return behavior;
    }

    public final LayoutOptions withAuxiliary() {
        LayoutOptions parameter = new LayoutOptions(this);
        parameter.auxiliary = true;
        return parameter;
    }

    /**
     * Builds several intermediate copies. It takes the selected, headless and non-clickable
     * settings from the chain, then replaces the size with NARROW_SIZE and the behavior with
     * EdgeBuilder. grouped is not set, so unless auxiliary or grouped is on, getContentTypes
     * returns ethernetAndTdm and wayside because multiLine is true.
     */
    public final LayoutOptions asGroupedLayout() {
        LayoutOptions parametka =
                new LayoutOptions(this)
                        .withSelected()
                        .withHeadless()
                        .withoutClickable();
        parametka.forcedGrouped = true;
        parametka.multiLine = true;
        parametka.behavior = EdgeBuilder.INSTANCE;
        parametka.size = NARROW_SIZE;
        return parametka;
    }

    /**
     * Same chain as asGroupedLayout but keeps selectedSize and multiLine as they were, and
     * installs a ConditionalEventHandler built from the four arguments.
     */
    public final LayoutOptions withBehavior(ContextSearchRule rule,
                                            PublishedValue2 field,
                                            SlotProtectionManager manager,
                                            Factories factories) {
        LayoutOptions parameter =
                new LayoutOptions(this)
                        .withSelected()
                        .withHeadless()
                        .withoutClickable();

        parameter.behavior =
                new ConditionalEventHandler(
                        rule,
                        field,
                        manager,
                        factories);

        return parameter;
    }

    private LayoutOptions withoutClickable() {
        LayoutOptions parameter = new LayoutOptions(this);

        parameter.clickable = false;

        return parameter;
    }

    private LayoutOptions withHeadless() {
        LayoutOptions parameter = new LayoutOptions(this);

        parameter.headerHidden = true;

        return parameter;
    }

    /**
     * Each call creates a new JLabel with the localized text and label icon, anchored top-left.
     * Copies made from the result share that one component. The behavior becomes
     * LabelOnlyRegistry, so nothing is connected to the layout.
     */
    public final LayoutOptions withIconLabel() {
        LayoutOptions parameter = new LayoutOptions(this);

        JLabel iconLabel = new JLabel(
                LocalizedText
                        .terminalNoProtectableComponents
                        .format(new String[0]));

        iconLabel.setIcon(Icons.labelIcon.getIcon());

        iconLabel.setHorizontalAlignment(SwingConstants.LEFT);
        iconLabel.setVerticalAlignment(SwingConstants.TOP);

        parameter.tooltipEnabled = true;

        parameter.label = iconLabel;
        parameter.behavior = LabelOnlyRegistry.INSTANCE;

        return parameter;
    }

    public final LayoutOptions withoutResizable() {
        LayoutOptions parameter = new LayoutOptions(this);

        parameter.resizable = false;

        return parameter;
    }

    public final LayoutOptions withoutScrolling() {
        LayoutOptions parameter = new LayoutOptions(this);

        parameter.scrollable = false;

        return parameter;
    }


    public final LayoutOptions withoutCollapsible() {
        LayoutOptions parameter = new LayoutOptions(this);

        parameter.collapsible = false;

        return parameter;
    }

    public final LayoutOptions withoutMovable() {
        LayoutOptions parameter = new LayoutOptions(this);

        parameter.movable = false;

        return parameter;
    }

    public final LayoutOptions withGrouped() {
        LayoutOptions parameter = new LayoutOptions(this);

        parameter.grouped = true;

        return parameter;
    }

    /**
     * Returns a copy with the given spacing.
     */
    public final LayoutOptions withSpacing(int spacing) {
        LayoutOptions parameter = new LayoutOptions(this);

        parameter.spacing = spacing;

        return parameter;
    }

    public final boolean isSelected() {
        return selected;
    }


    /**
     * auxiliary takes priority over grouped. For example, a layout that is both auxiliary and
     * grouped gets AUX_TYPES, and one with neither flag gets ethernet, tdm and wayside.
     */
    public final PortType[] getTypes() {
        if (auxiliary) {
            return AUX_TYPES;
        }

        if (grouped) {
            return ETHERNET_TDM;
        }

        return DEFAULT_TYPES;
    }

    public final boolean isAuxiliary() {
        return auxiliary;
    }

    public final boolean isMultiLine() {
        return multiLine;
    }

    public final Dimension getSize() {
        return size;
    }

    public final boolean isGrouped() {
        return grouped;
    }

    public final boolean isResizable() {
        return resizable;
    }

    public final boolean isMovable() {
        return movable;
    }

    public final int getSpacing() {
        return spacing;
    }

    public final boolean isCollapsible() {
        return collapsible;
    }

    public final boolean isClickable() {
        return clickable;
    }

    public final Component getLabel() {
        return label;
    }

    /**
     * Returns a new array on each call. The order of priority is auxiliary, then grouped, then
     * multiLine, then the default of ethernetAndTdm alone.
     */
    public final InterfaceType[] getContentTypes() {
        if (auxiliary) {
            return new InterfaceType[]{
                    InterfaceType.aux
            };
        }

        if (grouped) {
            return new InterfaceType[]{
                    InterfaceType
                            .ethernetAndTdm
            };
        }

        if (multiLine) {
            return new InterfaceType[]{
                    InterfaceType
                            .ethernetAndTdm,
                    InterfaceType.wayside};
        }

        return new InterfaceType[]{InterfaceType
                .ethernetAndTdm};
    }

    public final boolean isHeaderVisible() {
        return !headerHidden;
    }

    public final boolean isEditable() {
        return editable;
    }

    /**
     * Static, so every layout uses the portal's shared cursor.
     */
    public static Cursor getCursor() {
        return PortalLookAndFeel.portalCursor;
    }

    public final boolean isTitled() {
        return titled;
    }

    public final boolean isExpandable() {
        return expandable;
    }

    public final boolean isTooltipEnabled() {
        return tooltipEnabled;
    }

    public final Boolean getDefaultValue() {
        return defaultValue;
    }

    public final FlashingColorSource getCallback() {
        return callback;
    }

    public final boolean isFlagged() {
        return flagged;
    }

    /**
     * Returns true for any input. contextFilter is only dereferenced when grouped is set, so it
     * may be null only for ungrouped layouts.
     */
    public final boolean acceptsFilter(Set contextFilter) {
        if (!grouped) {
            return true;
        }

        if (contextFilter.size() > 1) {
            return true;
        }

        return true;
    }

    /**
     * Null-safe: with no filter set, nothing is contained.
     */
    public final boolean containsFilter(ContextId id) {
        return filter != null && filter.contains(id);
    }

    /**
     * Stores the set and callback references as given, so later changes made to the set are
     * visible through containsFilter.
     */
    public final LayoutOptions withFilter(Set contexts,
                                          FlashingColorSource changeCallback) {
        LayoutOptions parameter = new LayoutOptions(this);

        parameter.filter = contexts;
        parameter.callback = changeCallback;

        return parameter;
    }

    public final LayoutOptions withFlagged(boolean flag) {
        LayoutOptions parameter = new LayoutOptions(this);

        parameter.flagged = flag;

        return parameter;
    }

    /** Aux layouts show the aux ports of a slot. */
    public final boolean showsAuxPorts() {
        return auxiliary;
    }

    /** Multi-line layouts also show the wayside interface. */
    public final boolean isWaysideMode() {
        return multiLine;
    }

    /** Titled layouts leave room for wide labels. */
    public final boolean hasWideLabels() {
        return titled;
    }

    /** Layouts with a selection show the circuits of what is selected. */
    public final boolean showsCircuits() {
        return selected;
    }

    /** Grouped layouts describe a slot by its connections rather than its Ethernet ports. */
    public final boolean showsConnections() {
        return grouped;
    }

    public final boolean isReadOnly() {
        return !editable;
    }

    /**
     * The default behavior: providers get the circuit filters of the route between the nodes,
     * views get an edge for their channel.
     */
    static final class ChangeNotifier implements ConnectionRegistry {
        /**
         * Single shared instance; the private constructor prevents others.
         */
        static final ChangeNotifier INSTANCE = new ChangeNotifier();

        private ChangeNotifier() {
        }

        public final void connect(Context providerContext, ProviderSet providers, HierarchyNode parentNode,
                                  InterfaceType relation, HierarchyNode childNode) {
            RouteUpdater.instance.connect(providerContext, providers, parentNode, relation, childNode);
        }

        public final void connect(Context uiContext, ViewContainer views, HierarchyNode parentNode,
                                  InterfaceType relation, ChannelType2 protocol) {
            EdgeBuilder.INSTANCE.connect(uiContext, views, parentNode, relation, protocol);
        }
    }

    /**
     * The behavior of a layout that shows only its label: nothing is connected to it.
     */
    static final class LabelOnlyRegistry implements ConnectionRegistry {
        /**
         * Single shared instance used by withIconLabel.
         */
        static final LabelOnlyRegistry INSTANCE = new LabelOnlyRegistry();

        private LabelOnlyRegistry() {
        }

        /** A label-only layout has no providers to connect. */
        public final void connect(Context providerContext, ProviderSet providers, HierarchyNode parentNode,
                                  InterfaceType relation, HierarchyNode childNode) {
        }

        /** A label-only layout has no views to connect. */
        public final void connect(Context uiContext, ViewContainer views, HierarchyNode parentNode,
                                  InterfaceType relation, ChannelType2 protocol) {
        }
    }
}

/*
 * Builds and keeps up one Swing panel that describes a slot's ports through a status label, a port
 * title label, a count label and two unit labels placed between two spacers. The constructor ties
 * the selection, mode, state and title sources to updater objects through ShowingBinder bindings,
 * and those updaters call back into the static helpers at the bottom to pick the text. Selection,
 * hover and base color together decide the background, while the border side and the expanded flag
 * decide the border and where the spacer sits. configure stores the node and owning context and
 * then runs refresh, which attaches the panel and, in multi-line mode, registers connections for
 * matching port types.
 */
package unnamed;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.util.HashMap;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import portal.diagnostics.ethernet.DppPanel;
import portal.publishers.ConstantValue;
import portal.publishers.Observable;
import portal.publishers.ValueSource2;
import portal.ui.widgets.ShowingBinder;
import wmt.common.framework.Compatibility;
import wmt.common.framework.InterfaceType;
import wmt.common.framework.PortConfig;
import wmt.common.framework.LineRate;
import wmt.common.gui.utilities.ComponentUtils;
import wmt.common.gui.utilities.CursorType;
import wmt.common.gui.utilities.PortalLookAndFeel;
import wmt.common.gui.utilities.GridConstraints;

public final class PortPanel implements ViewContainer {
    /**
     * Computed once when the class loads and shared by every panel.
     */
    private static final String infoText = Messages.infoMessage.join(new String[0]);
    private static final String waysideText = Messages.waysideMessage.join(new String[0]);
    /**
     * One row with any number of columns, so the content panel and the spacer, when present, get
     * equal widths.
     */
    final JPanel rootPanel = new JPanel(new GridLayout(1, 0));
    /**
     * updateBorder adds and removes this spacer to widen the panel on the border side while it is
     * expanded.
     */
    private final JPanel spacer = new SpacerPanel();
    final LabelPanel3 countLabel = new LabelPanel3();
    final LabelPanel3 unitLeftLabel = new LabelPanel3();
    final LabelPanel3 unitRightLabel = new LabelPanel3();
    private final LabelPanel3 statusLabel = new LabelPanel3();
    private final ShowingBinder iconWidget = new ShowingBinder();
    final LayoutOptions settings;
    final ValueSource2 selectedItem;
    private final ShowingBinder sizeWidget = new ShowingBinder();
    final ValueSource2 modeSource;
    HierarchyNode currentState;
    /**
     * Stays null until configure runs, and refresh does nothing while it is null.
     */
    private Context owner;
    /**
     * refresh compares its kind with the configured node's kind to decide whether to register
     * connections.
     */
    private final HierarchyNode previousState;
    /**
     * In updateBackground, selection takes precedence over hover.
     */
    private boolean selected;
    private boolean hovered;
    private Color baseColor;
    /**
     * updateBorder only tells LEFT apart from every other side.
     */
    private Side borderSide;
    /**
     * The expanded flag: it controls whether the spacer is present and whether getColumnIndex or
     * getRowIndex can be nonzero.
     */
    private boolean sized;
    JLabel portLabel = new JLabel();
    ValueSource2 titleSource;
    private final ShowingBinder titleWidget = new ShowingBinder();

    public PortPanel(HierarchyNode previousState, ValueSource2 selectedItem,
                     ValueSource2 modeSource, PortConfig config, LayoutOptions settings,
                     ValueSource2 stateSource, Scope scope) {
        this.previousState = previousState;
        this.selectedItem = selectedItem;
        this.titleSource = CircuitBuilder.createTypeProvider(scope);
        this.iconWidget.bindTo(selectedItem, rootPanel,
                new NullCheckedRefresher(this));
        this.modeSource = modeSource;
        this.settings = settings;
        // Runs while sized is still false, so it installs the right-side border and adds no spacer
        // yet.
        addSetListener(Side.RIGHT);
        this.countLabel.setFont(PortalLookAndFeel.getLabelFont());
        this.unitLeftLabel.setFont(PortalLookAndFeel.getLabelFont());
        this.unitRightLabel.setFont(PortalLookAndFeel.getLabelFont());
        this.sizeWidget.bindAll(new Observable[]{this.selectedItem}, this.rootPanel, new ValueSelectionHandler(this));
        this.portLabel.setFont(PortalLookAndFeel.getLabelFont());
        this.titleWidget.bindAll(new Observable[]{this.titleSource}, this.rootPanel, new HtmlTextUpdater(this));
        // The panel's text color is this color darkened three times, and the same color becomes
        // the base that updateBackground shades.
        Color color = new Color(14737632);
        this.rootPanel.setForeground(color.darker().darker().darker());
        this.baseColor = color;
        this.rootPanel.setBackground(color);
        // The root stays transparent, so what shows is the opaque inner panel, whose background
        // updateBackground also sets as a direct child.
        this.rootPanel.setOpaque(false);
        // Labels stacked vertically between two spacers
        JPanel panel = new JPanel(new FormLayout());
        panel.setOpaque(true);
        panel.add(new SpacerPanel(), new GridConstraints(0, 0, 1, 1, 0.0, 1.0, GridBagConstraints.NORTH, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        panel.add(this.statusLabel, new GridConstraints(0, 1, 1, 1, 0.0, 1.0, GridBagConstraints.NORTH, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        // The port label is the only cell with a nonzero first weight, so it takes the spare space
        // along that axis. The count and unit labels get zero weights and one-pixel insets on two
        // sides.
        panel.add(this.portLabel, new GridConstraints(0, 2, 1, 1, 1.0, 1.0, GridBagConstraints.NORTH, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        panel.add(this.countLabel, new GridConstraints(0, 3, 1, 1, 0.0, 0.0, GridBagConstraints.NORTH, GridBagConstraints.NONE, new Insets(0, 1, 0, 1), 0, 0));
        panel.add(this.unitLeftLabel, new GridConstraints(0, 4, 1, 1, 0.0, 0.0, GridBagConstraints.NORTH, GridBagConstraints.NONE, new Insets(0, 1, 0, 1), 0, 0));
        panel.add(this.unitRightLabel, new GridConstraints(0, 5, 1, 1, 0.0, 0.0, GridBagConstraints.NORTH, GridBagConstraints.NONE, new Insets(0, 1, 0, 1), 0, 0));
        // The trailing spacer's inset grows from 50 to 80 when the settings report wide labels.
        panel.add(new SpacerPanel(), new GridConstraints(0, 6, 1, 1, 0.0, 1.0, GridBagConstraints.NORTH, GridBagConstraints.NONE,
                new Insets(0, this.settings.hasWideLabels() ? 80 : 50, 0, 0), 0, 0));
        this.rootPanel.add(panel);
        this.statusLabel.setFont(PortalLookAndFeel.getStatusFont());
        // Wayside mode wins over the info text. With neither, the status label is hidden rather
        // than left with empty text.
        if (this.settings.isWaysideMode()) {
            this.statusLabel.setText(waysideText);
        } else if (config.showsInfo()) {
            this.statusLabel.setText(infoText);
        } else {
            this.statusLabel.setVisible(false);
        }
        // This binder is not kept in a field. It passes mode, selection and state to a
        // StatusTextUpdater that also holds stateSource.
        new ShowingBinder().bindAll(new Observable[]{this.modeSource, this.selectedItem, stateSource}, this.rootPanel, new StatusTextUpdater(this, stateSource));
    }

    /**
     * Writes only countLabel, choosing by channel type and port support. ART shows the unmapped
     * label. Unlisted channels and ethernet slots get ethernet text, connection text or both.
     * Listed channels without ethernet show the TDM label, prefixed by the count when it isn't
     * one; for example, 4 ports gives "4x" followed by that label. An unlisted slot with none of
     * ethernet, TDM or wayside keeps its old text.
     */
    private void updatePortText(SlotDefinition slot) {
        String portText;
        if (slot.getChannelType() == ChannelType2.ART) {
            this.countLabel.setText(Messages.unmappedLabel.join(new String[0]));
        } else if (!slot.getChannelType().isListed() || slot.supportsAny(PortType.ethernet)) {
            // Both kinds give the ethernet text followed by the connection text in parentheses,
            // for example "<bandwidth> Mbps (2x...)".
            if (slot.supportsAny(PortType.ethernet) && slot.supportsAny(PortType.tdm)) {
                portText = describeEthernet(slot) + " " + parenthesize(describeConnections(slot));
                this.countLabel.setText(portText);
            } else if (slot.supportsAny(PortType.ethernet)) {
                portText = describeEthernet(slot);
                this.countLabel.setText(portText);
            } else if (slot.supportsAny(PortType.tdm) || slot.supportsAny(PortType.wayside)) {
                portText = describeConnections(slot);
                this.countLabel.setText(portText);
            }
        } else {
            int count = slot.getSize(PortType.tdm).getPortCount();
            if (count == 1) {
                this.countLabel.setText(Messages.tdmLabel.join(new String[0]));
            } else {
                this.countLabel.setText(count + "x" + Messages.tdmLabel.join(new String[0]));
            }
        }

    }

    /**
     * Puts the port-limited count followed by "x" into countLabel, so 3 gives "3x". It then splits
     * the unit name at its first slash across the two unit labels: "a/b" gives "a" on the left and
     * "b" on the right. A name without a slash leaves the right label set to null.
     */
    private void updateSizeLabels(ConnectionSize size) {
        this.countLabel.setText(size.getPortLimitedCount() + "" + "x");
        LineRate unit = size.getUnit();
        String[] parts;
        String name;
        int slash = (name = unit.getName()).indexOf("/");
        if (slash == -1) {
            parts = new String[]{name, null};
        } else {
            parts = new String[]{name.substring(0, slash), name.substring(slash + 1)};
        }

        this.unitLeftLabel.setText(parts[0]);
        this.unitRightLabel.setText(parts[1]);
    }

    /**
     * Returns "<count>x<suffix>", using the TDM count when TDM is supported and the wayside count
     * otherwise. Without ethernet, the suffix is the TDM unit name, or else the wayside unit name.
     * With ethernet, the suffix is empty unless wayside has ports; then it is "+" and the wayside
     * unit, with the count in front when it is above one. For example, 3 TDM ports with ethernet
     * and 2 wayside ports of unit U gives "3x+2xU".
     */
    private String describeConnections(SlotDefinition slot) {
        // Precondition: the slot supports TDM or wayside. It is checked only when assertions are
        // enabled.
        assert slot.supportsAny(PortType.tdm) || slot.supportsAny(PortType.wayside);

        String suffix = "";
        if (slot.supportsAny(PortType.ethernet)) {
            if (slot.supportsAny(PortType.wayside) && slot.getSize(PortType.wayside).getPortLimitedCount() > 0L) {
                ConnectionSize wsBandwidth;
                long wsCount;
                if ((wsCount = (wsBandwidth = slot.getSize(PortType.wayside)).getPortLimitedCount()) == 1L) {
                    suffix = "+" + wsBandwidth.getUnit().getName();
                } else {
                    suffix = "+" + wsCount + "x" + wsBandwidth.getUnit().getName();
                }
            }
        } else if (slot.supportsAny(PortType.tdm)) {
            suffix = slot.getSize(PortType.tdm).getUnit().getName();
        } else if (slot.supportsAny(PortType.wayside)) {
            suffix = slot.getSize(PortType.wayside).getUnit().getName();
        }

        return slot.supportsAny(PortType.tdm) ? slot.getSize(PortType.tdm).getPortLimitedCount() + "x" + suffix : slot.getSize(PortType.wayside).getPortLimitedCount() + "x" + suffix;
    }

    private static String parenthesize(String text) {
        return "(" + text + ")";
    }

    /**
     * Adds the ethernet bandwidth and, when wayside is supported, the wayside bandwidth.
     * DppPanel.toWholeUnits turns the sum into a number that is labelled Mbps, and listed channels
     * also get " - " and the channel type. A null slot gives "???", and a missing ethernet size
     * gives the localized null-size text.
     */
    private static String describeEthernet(SlotDefinition slot) {
        if (slot == null) {
            return "???";
        } else {
            ConnectionSize enet;
            if ((enet = slot.getSize(PortType.ethernet)) == null) {
                return LocalizedText.sizeNull.join(new String[0]);
            } else {
                long bw = enet.getSizeBps();
                if (slot.supportsAny(PortType.wayside)) {
                    bw += slot.getSize(PortType.wayside).getSizeBps();
                }

                return slot.getChannelType().isListed() ? DppPanel.toWholeUnits(bw) + " " + "Mbps" + " - " + slot.getChannelType() : DppPanel.toWholeUnits(bw) + " " + "Mbps";
            }
        }
    }

    public final JComponent getComponent() {
        return this.rootPanel;
    }

    /**
     * Nonzero only when expanded on the LEFT side. For example, a panel height of 40 gives 37.
     */
    public final int getColumnIndex() {
        return this.sized && this.borderSide == Side.LEFT ? this.rootPanel.getHeight() - 3 : 0;
    }

    public final int getRowIndex() {
        // The counterpart for any side other than LEFT, using height minus 6. For example, a
        // height of 40 gives 34.
        return this.sized && this.borderSide != Side.LEFT ? this.rootPanel.getHeight() - 6 : 0;
    }

    public final void setSelected(boolean selected) {
        this.selected = selected;
        updateBackground();
    }

    public final void setHovered(boolean hovered) {
        this.hovered = hovered;
        updateBackground();
    }

    /**
     * Changes only the expanded flag, then rebuilds the border and the spacer placement.
     */
    public final void setExpanded(boolean expanded) {
        this.sized = expanded;
        this.updateBorder();
    }

    /**
     * Only sets the border side and rebuilds the border. The constructor calls it with RIGHT.
     */
    public final void addSetListener(Side side) {
        this.borderSide = side;
        this.updateBorder();
    }

    /**
     * Removes the spacer first so repeated calls never add it twice, since removing a component
     * that isn't a child has no effect. It then installs the border for the side and, when
     * expanded, puts the spacer before the content for LEFT (index 0) and after it otherwise
     * (index 1).
     */
    private void updateBorder() {
        this.rootPanel.remove(this.spacer);
        if (this.borderSide == Side.LEFT) {
            this.rootPanel.setBorder(new LeftExtendedBorder(this, 2));
            if (this.sized) {
                this.rootPanel.add(this.spacer, 0);
            }
        } else {
            this.rootPanel.setBorder(new RightExtendedBorder(this, 2));
            if (this.sized) {
                this.rootPanel.add(this.spacer, 1);
            }
        }

    }

    public final void removeSetListener(Side side) {
    }

    public final void setEditor(JComponent editor) {
    }

    /**
     * Listeners go on the root and also through ComponentUtils, so removeInputListener has to
     * undo both registrations.
     */
    public final void setModel(MouseAdapter listener) {
        this.rootPanel.addMouseListener(listener);
        this.rootPanel.addMouseMotionListener(listener);
        // Only this method sets the cursor, and removeInputListener leaves it in place. Multi-line
        // mode gets the interactive cursor, and the LayoutOptions cursor is used otherwise.
        ColorBinder.setCursorOrDefer(this.rootPanel, this.settings.isMultiLine() ? CursorType.INTERACTIVE.getCursor() : LayoutOptions.getCursor());
        ComponentUtils.addMouseListener(this.rootPanel, listener);
        ComponentUtils.addMouseMotionListener(this.rootPanel, listener);
        // A listener that also implements KeyListener is registered for keys in both places as
        // well. removeInputListener repeats the same instanceof check so the key registrations are
        // undone too.
        if (listener instanceof KeyListener) {
            this.rootPanel.addKeyListener((KeyListener) listener);
            ComponentUtils.addKeyListener(this.rootPanel, (KeyListener) listener);
        }

    }

    public final void removeInputListener(MouseAdapter listener) {
        this.rootPanel.removeMouseListener(listener);
        this.rootPanel.removeMouseMotionListener(listener);
        ComponentUtils.removeMouseListener(this.rootPanel, listener);
        ComponentUtils.removeMouseMotionListener(this.rootPanel, listener);
        if (listener instanceof KeyListener) {
            this.rootPanel.removeKeyListener((KeyListener) listener);
            ComponentUtils.removeKeyListener(this.rootPanel, (KeyListener) listener);
        }

    }

    public final NameLabelPanel getRenderer() {
        return null;
    }

    public final ViewContainer getParent() {
        return null;
    }

    public final void setBaseColor(Color baseColor) {
        this.baseColor = baseColor;
        this.updateBackground();
    }

    /**
     * Selection wins over hover. Either one passes the base color, a look-and-feel color and 156
     * to ColorUtil.blend, while the plain state uses the base color unchanged.
     */
    private void updateBackground() {
        Color shade;
        if (this.selected) {
            shade = PortalLookAndFeel.get("PrimaryTwo");
            shade = ColorUtil.blend(this.baseColor, shade, 156);
        } else if (this.hovered) {
            shade = PortalLookAndFeel.get("PrimaryThree");
            shade = ColorUtil.blend(this.baseColor, shade, 156);
        } else {
            shade = this.baseColor;
        }

        this.rootPanel.setBackground(shade);

        // Only direct children get the shade, which means the inner panel and the spacer but not
        // the labels nested inside the inner panel.
        for (int i = 0; i < this.rootPanel.getComponentCount(); ++i) {
            this.rootPanel.getComponent(i).setBackground(shade);
        }

    }

    public final ValueSource2 getValueSource() {
        // Each call returns a new ConstantValue over a fresh empty HashMap, so no two calls share
        // a result.
        return new ConstantValue(new HashMap(), (byte) 0);
    }

    /**
     * This must run before refresh can do anything, because it is where the owner gets set.
     */
    public final void configure(HierarchyNode node, Context context, InterfaceType[] ifTypes) {
        this.currentState = node;
        this.owner = context;
        this.refresh(node);
    }

    /**
     * Does nothing until an owner exists. Each call attaches the panel to the owner again. In
     * multi-line mode, with a selected slot and a node of the same kind as previousState, it calls
     * the registry's connect for each settings port type that the slot's connection types contain.
     */
    private void refresh(HierarchyNode node) {
        if (this.owner != null) {
            this.owner.attach(this);
            if (this.settings.isMultiLine() && this.selectedItem.hasValue() && node.getKind() == this.previousState.getKind()) {
                // The selected value must be a SlotDefinition, because the cast would fail
                // otherwise.
                ChannelType2 channelType = ((SlotDefinition) this.selectedItem.getValue()).getChannelType();
                ConnectionRegistry registry = this.settings.getBehavior();
                List connectionTypes = ((SlotDefinition) this.selectedItem.getValue()).getConnectionTypes();
                PortType[] types = this.settings.getTypes();

                // The loop walks the settings' types, not the slot's list, so connections follow
                // the settings' order and a type repeated there connects twice.
                for (int i = 0; i < types.length; ++i) {
                    PortType type = types[i];
                    if (connectionTypes.contains(type)) {
                        registry.connect(this.owner, this, node, type.toCategory(), channelType);
                    }
                }
            }

        }
    }

    public final JComponent getHeaderComponent() {
        return null;
    }

    /**
     * refreshState forwards here, and both static methods give package code a way to reach the
     * private refresh.
     */
    static void refreshPanel(PortPanel panel, HierarchyNode node) {
        panel.refresh(node);
    }

    static void refreshState(PortPanel panel, HierarchyNode node) {
        refreshPanel(panel, node);
    }

    /**
     * The status a slot is shown with: normal when it fits the selected mode, incompatible when it
     * does not, and unavailable when the mode does not apply to it.
     */
    static wmt.common.framework.DisplayStatus computeStatus(PortPanel panel, SlotDefinition slot) {
        // COMPATIBLE maps to NORMAL and INCOMPATIBLE to INCOMPATIBLE_CIRCUIT. NOT_APPLICABLE, the
        // only other result checkCompatibility returns, maps to DEGRADED.
        Compatibility compatibility = checkCompatibility(panel, slot);
        if (compatibility == Compatibility.COMPATIBLE) {
            return wmt.common.framework.DisplayStatus.NORMAL;
        }
        if (compatibility == Compatibility.INCOMPATIBLE) {
            return wmt.common.framework.DisplayStatus.INCOMPATIBLE_CIRCUIT;
        }
        return wmt.common.framework.DisplayStatus.DEGRADED;
    }

    // Checks whether the slot fits the selected operating mode
    static Compatibility checkCompatibility(PortPanel panel, SlotDefinition slot) {
        // Without both a mode and a selection, every slot counts as compatible.
        if (panel.modeSource.hasValue() && panel.selectedItem.hasValue()) {
            // A slot with wayside ports fits only WAYSIDE mode. This check runs before the aux
            // setting, so aux mode does not override it. A wayside slot with zero ports falls
            // through to the checks below.
            if (slot.supportsAny(PortType.wayside) && slot.getSize(PortType.wayside).getPortCount() != 0) {
                if (panel.modeSource.getValue() == OperatingMode.WAYSIDE) {
                    return Compatibility.COMPATIBLE;
                }
                return Compatibility.INCOMPATIBLE;
            }
            // In aux mode, every slot that reaches this point is compatible.
            if (panel.settings.showsAuxPorts()) {
                return Compatibility.COMPATIBLE;
            }
            if (slot.supportsAny(PortType.ethernet, PortType.tdm)) {
                LineRate unitForType = slot.getUnitForType(PortType.ethernet, PortType.tdm);
                OperatingMode mode = (OperatingMode) panel.modeSource.getValue();
                // ANY fits every mode. Any other unit must have a capacity equal to the mode's
                // getCapacity(1).
                if (unitForType == LineRate.ANY) {
                    return Compatibility.COMPATIBLE;
                }
                if (unitForType.getCapacity() == mode.getCapacity(1)) {
                    return Compatibility.COMPATIBLE;
                }
                return Compatibility.INCOMPATIBLE;
            }
            // Reached by slots with neither ethernet nor TDM and no wayside ports.
            return Compatibility.NOT_APPLICABLE;
        }
        return Compatibility.COMPATIBLE;
    }

    // Shows the aux port count in aux mode, the regular port text otherwise
    static void updateAuxText(PortPanel panel, SlotDefinition slot) {
        // In aux mode, an aux slot shows its port count and the port unit name, so 2 ports gives
        // "2x" followed by that name. An aux-mode slot without aux support leaves the labels
        // unchanged.
        if (panel.settings.showsAuxPorts()) {
            if (slot.supportsAny(PortType.aux)) {
                panel.countLabel.setText(slot.getSize(PortType.aux).getPortCount() + "x" + AuxUnits.PORT.getName());
                return;
            }
        } else {
            panel.updatePortText(slot);
        }
    }

    /**
     * Ethernet is checked first, and ethernet slots fill all three labels. With TDM, the ethernet
     * text goes in countLabel and the bracketed connection text on the left, and the right is
     * cleared; ethernet alone clears both unit labels. TDM-only slots use the split size labels
     * unless the channel type is listed or mixed. In that case updatePortText writes countLabel
     * and leaves the unit labels as they were. Wayside-only slots use the size labels, and slots
     * with none of these stay unchanged.
     */
    static void updateSlotText(PortPanel panel, SlotDefinition slot) {
        if (slot.supportsAny(PortType.ethernet) && slot.supportsAny(PortType.tdm)) {
            panel.countLabel.setText(describeEthernet(slot));
            panel.unitLeftLabel.setText(parenthesize(panel.describeConnections(slot)));
            panel.unitRightLabel.setText(null);
            return;
        }
        if (slot.supportsAny(PortType.ethernet)) {
            panel.countLabel.setText(describeEthernet(slot));
            panel.unitLeftLabel.setText(null);
            panel.unitRightLabel.setText(null);
            return;
        }
        if (slot.supportsAny(PortType.tdm)) {
            if (!slot.getChannelType().isListed() && !slot.getChannelType().isMixed()) {
                panel.updateSizeLabels(slot.getSize(PortType.tdm));
                return;
            }
            panel.updatePortText(slot);
            return;
        }
        if (slot.supportsAny(PortType.wayside)) {
            panel.updateSizeLabels(slot.getSize(PortType.wayside));
        }
    }
}

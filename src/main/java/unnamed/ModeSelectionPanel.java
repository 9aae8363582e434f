/*
 * Builds the protection-mode panel: one radio button per mode, a combo of extra modes under the
 * custom radio, and the channel presenter below them. The constructor wires binders, labels,
 * mnemonics, the shared listener and the layout, then calls refreshModes. refreshModes shows only
 * the modes the model can select for this panel's scope and selects the radio that matches the
 * model's root mode. User choices go back through the shared ActionHandler to the static
 * applySelectedMode, which writes the mode to the model and then calls refreshModes so the buttons
 * re-sync. Visibility and enablement of the custom radio and the combo come from the model's
 * validity and from the MODE publisher.
 */
package unnamed;

import wmt.common.framework.ProtectionMode;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JRadioButton;
import javax.swing.border.Border;

import portal.publishers.FunctionPublisher;
import portal.publishers.ValueSource2;
import portal.ui.widgets.ShowingBinder;
import portal.ui.widgets.EnablementBinder;
import wmt.common.components.SelectionSource;
import wmt.common.framework.ScopeKind;
import wmt.common.gui.utilities.GridConstraints;
import wmt.common.gui.views.ManagedPanel;
import syviza.definition.ModeDefinitions;
import syviza.definition.ProtocolDefinition;

public final class ModeSelectionPanel {
    private final ChannelPanel4 presenter;
    /**
     * Lists the selectable modes for this scope and supplies the concrete mode when the custom
     * radio is chosen; it is enabled only while the root mode is custom.
     */
    final JComboBox modeCombo = new JComboBox();
    /**
     * Package-visible so applySelectedMode can write the chosen mode through it.
     */
    final SelectionSource model;
    private final ChannelPanel3 tableView;
    private final ScopeKind scope;
    private final ManagedPanel radioPanel = new ManagedPanel();
    private final ManagedPanel bottomPanel = new ManagedPanel();
    private final ManagedPanel mainPanel = new ManagedPanel(new FormLayout());
    /**
     * These radios are package-visible because the static applySelectedMode reads their selection.
     */
    final JRadioButton transparentRadio = new JRadioButton();
    final JRadioButton routedRadio = new JRadioButton();
    final JRadioButton sniffingRadio = new JRadioButton();
    final JRadioButton snoopingRadio = new JRadioButton();
    /**
     * Private because applySelectedMode never tests it: VLAN is the fallback when no other radio
     * is selected.
     */
    private final JRadioButton vlanRadio = new JRadioButton();
    final JRadioButton hostRadio = new JRadioButton();
    final JRadioButton tagVlanRadio = new JRadioButton();
    final JRadioButton customRadio = new JRadioButton();
    final JRadioButton dppVlanRadio = new JRadioButton();
    /**
     * A single group for all mode radios, so at most one is selected.
     */
    private final ButtonGroup modeGroup = new ButtonGroup();
    /**
     * The MODE publisher; the custom radio can be enabled only while it is editable and holds
     * TRUE.
     */
    private final ValueSource2 enabledPublisher;
    public ModeSelectionPanel(final MnemonicManager mnemonics, final SelectionSource model, final ScopeKind scope,
            final Scope context) {
        this.model = model;
        this.scope = scope;
        final PortTableFactory portTable = this.model.getModel();
        presenter = new ChannelPanel4(portTable,
                PortalPublisherService.createWrappedPublisher(context));
        tableView = new ChannelPanel3(portTable, mnemonics);
        // Recomputes from the port table's mode and state sources through StateMatchFunction. It
        // is handed to an EnablementBinder together with mainPanel and the table panel.
        final FunctionPublisher functionPublisher = new FunctionPublisher(new ValueSource2[] {
                portTable.getModeSource(), portTable.getStateSource()
        }, new StateMatchFunction(this, portTable));
        enabledPublisher = new PublisherBuilder(context).build(ModeDefinitions.MODE);
        new EnablementBinder(functionPublisher, mainPanel, tableView.getPanel());
        // Binds the MODE publisher to the panel together with a RefreshListener on this panel.
        new ShowingBinder().bind(enabledPublisher, mainPanel, new RefreshListener(this));
        // Initial visibility only; refreshModes later sets the combo's visibility from whether any
        // modes are available.
        modeCombo.setVisible(isModeAllowed(model));
        // Empty border of 2 pixels at the top, bottom and right and none on the left, shared by
        // every radio.
        final Border border = BorderFactory.createEmptyBorder(2, 0, 2, 2);
        // One listener serves every radio and the combo, so any mode change goes through the same
        // handler.
        final ActionHandler listener = new ActionHandler(this);
        transparentRadio.setText(Messages.transparentMode.join(new String[0]));
        transparentRadio.setBorder(border);
        final MnemonicManager mnemonics3 = new MnemonicManager(mnemonics);
        mnemonics.bindRadioButton(transparentRadio, 84);
        transparentRadio.setName("transparentModeRadio");
        transparentRadio.addActionListener(listener);
        // The combo's contents are computed once here; refreshModes changes only its visibility,
        // enablement and selection, not the list.
        modeCombo.setModel(new DefaultComboBoxModel(getAvailableModes()));
        final MnemonicManager mnemonics4 = new MnemonicManager(mnemonics);
        // configureRadio derives the component name from the label. For the radios with localized
        // labels, the name therefore follows the current language, unlike the fixed "Host" and
        // "Tag VLAN" labels.
        ModeSelectionPanel.configureRadio(customRadio, Messages.customMode.join(new String[0]), 'O', border,
                mnemonics, listener);
        ModeSelectionPanel.configureRadio(routedRadio, Messages.routedMode.join(new String[0]), 'x', border,
                mnemonics, listener);
        ModeSelectionPanel.configureRadio(sniffingRadio, Messages.sniffingMode.join(new String[0]), 'M', border,
                mnemonics4, listener);
        ModeSelectionPanel.configureRadio(snoopingRadio, Messages.snoopingMode.join(new String[0]), 'V', border,
                mnemonics4, listener);
        ModeSelectionPanel.configureRadio(hostRadio, "Host", 'T', border,
                mnemonics3, listener);
        ModeSelectionPanel.configureRadio(tagVlanRadio, "Tag VLAN", 'V', border, mnemonics3, listener);
        // VLAN and DPP VLAN are configured inline with fixed component names rather than through
        // configureRadio.
        vlanRadio.setText("VLAN");
        vlanRadio.setBorder(border);
        mnemonics.bindRadioButton(vlanRadio, 118);
        vlanRadio.setName("vlanModeRadio");
        vlanRadio.addActionListener(listener);
        dppVlanRadio.setText("DPP VLAN");
        dppVlanRadio.setBorder(border);
        mnemonics.bindRadioButton(dppVlanRadio, 65);
        dppVlanRadio.setName("dppVlanModeRadio");
        dppVlanRadio.addActionListener(listener);
        // All nine radios share one group, so selecting one clears the others; applySelectedMode relies
        // on this to find the single selected mode.
        modeGroup.add(transparentRadio);
        modeGroup.add(routedRadio);
        modeGroup.add(customRadio);
        modeGroup.add(vlanRadio);
        modeGroup.add(sniffingRadio);
        modeGroup.add(snoopingRadio);
        modeGroup.add(hostRadio);
        modeGroup.add(tagVlanRadio);
        modeGroup.add(dppVlanRadio);
        // The transport-mode value is handed to an EnablementBinder over radioPanel, with
        // dppVlanRadio as the excluded component.
        final ValueSource2 transportModeValue = context.queryValue(ProtocolDefinition.transportMode);
        final EnablementBinder watcher = new EnablementBinder();
        watcher.watchExcluding(transportModeValue, radioPanel, dppVlanRadio);
        // Default selection until refreshModes, at the end of the constructor, selects the radio
        // for the model's actual root mode.
        transparentRadio.setSelected(true);
        // Added after the combo model is set, so setting that model does not trigger the handler.
        modeCombo.addActionListener(listener);
        // Radios stack in column 0, each indented by 12 pixels. The combo comes last and is
        // indented by 32 pixels with 6 pixels above and below, so it sits under the custom radio.
        radioPanel.setLayout(new FormLayout());
        radioPanel.add(transparentRadio, new GridLayoutConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0,
                12, 0, 0), 0, 0));
        radioPanel.add(routedRadio, new GridLayoutConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 12,
                0, 0), 0, 0));
        radioPanel.add(vlanRadio, new GridLayoutConstraints(0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 12, 0,
                0), 0, 0));
        radioPanel.add(sniffingRadio, new GridLayoutConstraints(0, 3, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0,
                12, 0, 0), 0, 0));
        radioPanel.add(snoopingRadio, new GridLayoutConstraints(0, 4, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0,
                12, 0, 0), 0, 0));
        radioPanel.add(hostRadio, new GridLayoutConstraints(0, 5, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 12,
                0, 0), 0, 0));
        radioPanel.add(hostRadio, new GridLayoutConstraints(0, 6, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 12,
                0, 0), 0, 0));
        radioPanel.add(tagVlanRadio, new GridLayoutConstraints(0, 7, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 12,
                0, 0), 0, 0));
        radioPanel.add(dppVlanRadio, new GridLayoutConstraints(0, 8, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 12,
                0, 0), 0, 0));
        radioPanel.add(customRadio, new GridLayoutConstraints(0, 9, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 12,
                0, 0), 0, 0));
        radioPanel.add(modeCombo, new GridLayoutConstraints(0, 10, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(6, 32,
                6, 0), 0, 0));
        bottomPanel.add(presenter.getComponent(), new GridLayoutConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0),
                0, 0));
        // The spacer has horizontal weight 1.0 and fills horizontally, so it takes up extra width
        // and keeps the presenter at the left.
        bottomPanel.add(new SpacerPanel(), new GridLayoutConstraints(10, 0, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(
                0, 0, 0, 0), 0, 0));
        mainPanel.add(radioPanel, new GridConstraints(0, 0, (byte) 0).withInsets(new Insets(0, 0, 0, 12)).build());
        mainPanel.add(bottomPanel, new GridConstraints(1, 0, (byte) 0).fillHorizontal().build());
        // Title is the localized mode label followed by a colon; the nested String.valueOf calls
        // give the same string.
        mainPanel.setBorder(BorderFactory.createTitledBorder(String.valueOf(String.valueOf(new StringBuffer().append(
                Messages.modeTitle.join(new String[0])).append(":")))));
        // Brings visibility, enablement and selection in line with the model before the panel is
        // shown.
        refreshModes();
    }

    final void refreshCustomRadio() {
        // With an invalid model nothing changes, so the custom radio keeps its previous state.
        if (!model.isModelValid()) return;
        final boolean allowed = isModeAllowed(model);
        // The value is read only when the publisher is editable, and it must be a Boolean.
        final boolean editable = enabledPublisher.isEditable() && ((Boolean) enabledPublisher.getValue()).booleanValue();
        radioPanel.setManagedEnabled(customRadio, allowed && editable);
        final boolean custom = model.isModelValid() && model.canSelect(ProtectionMode.CUSTOM, ScopeKind.FULL);
        // Visibility depends on whether CUSTOM is selectable at FULL scope, not at this panel's
        // scope.
        customRadio.setVisible(custom);
        // Tooltip priority: a non-editable MODE publisher wins over the mode not being allowed.
        // Example: custom visible, editable, not allowed gives the modeOnlySupportedStm1 text;
        // when nothing blocks it, the tooltip is cleared.
        if (custom && !editable) {
            customRadio.setToolTipText(LocalizedText.unavailableFormat.join(new String[] { ModeDefinitions.MODE.getLabel()}));
        } else if (custom && !allowed) {
            customRadio.setToolTipText(LocalizedText.modeOnlySupportedStm1.join(new String[0]));
        } else customRadio.setToolTipText(null);
    }

    private boolean isModeAllowed(final SelectionSource model) {
        // False whenever the model is invalid, so the combo is hidden at construction and the
        // custom radio disabled.
        return model.isModelValid() && (model.isSelectable(scope) || model.isSelectable(scope));
    }

    /**
     * The component name comes from the lowercased label, so the "Host" label gives
     * "hostModeRadio".
     */
    private static void configureRadio(final JRadioButton radio, final String label, final char mnemonic,
            final Border border, final MnemonicManager mnemonics, final ActionListener listener) {
        radio.setText(label);
        radio.setBorder(border);
        mnemonics.bindRadioButton(radio, mnemonic);
        radio.setName(label.toLowerCase() + "ModeRadio");
        radio.addActionListener(listener);
    }

    final void refreshModes() {
        // The root mode must be non-null, since isCustom is called on it below.
        final ProtectionMode mode = model.getRoot();
        final ScopeKind _scope = scope;
        // Each radio is shown only if the model can select its mode at the panel's scope.
        // dppVlanRadio's visibility is not touched here, and the custom radio is handled by
        // refreshCustomRadio.
        sniffingRadio.setVisible(model.canSelect(ProtectionMode.SNIFFING, _scope));
        snoopingRadio.setVisible(model.canSelect(ProtectionMode.SNOOPING, _scope));
        routedRadio.setVisible(model.canSelect(ProtectionMode.ROUTED, _scope));
        vlanRadio.setVisible(model.canSelect(ProtectionMode.VLAN, _scope));
        transparentRadio.setVisible(model.canSelect(ProtectionMode.TRANSPARENT, _scope));
        hostRadio.setVisible(model.canSelect(ProtectionMode.HOST, _scope));
        tagVlanRadio.setVisible(model.canSelect(ProtectionMode.TAG_VLAN, _scope));
        refreshCustomRadio();
        modeCombo.setVisible(getAvailableModes().length > 0);
        // The combo is enabled only while the root mode is custom, so it cannot change the mode
        // otherwise.
        radioPanel.setManagedEnabled(modeCombo, mode.isCustom());
        // isCustom is checked right after TRANSPARENT, so any custom mode selects the custom radio
        // and shows that mode in the combo. A mode that matches no radio trips the assertion when
        // assertions are enabled.
        if (mode == ProtectionMode.TRANSPARENT) transparentRadio.setSelected(true); else if (mode
                .isCustom()) {
            customRadio.setSelected(true);
            modeCombo.setSelectedItem(mode);
        } else if (mode == ProtectionMode.ROUTED) routedRadio.setSelected(true); else if (mode == ProtectionMode.VLAN) vlanRadio
                .setSelected(true); else if (mode == ProtectionMode.SNIFFING) sniffingRadio.setSelected(true);
        else if (mode == ProtectionMode.SNOOPING) snoopingRadio.setSelected(true); else if (mode == ProtectionMode.HOST)
            hostRadio.setSelected(true); else if (mode == ProtectionMode.TAG_VLAN) tagVlanRadio.setSelected(true); else if (mode == ProtectionMode.DPP_VLAN) dppVlanRadio.setSelected(true); else assert false;
    }

    private Object[] getAvailableModes() {
        final ArrayList modeList = new ArrayList();
        final ProtectionMode[] modes;
        // BASIC and EXTENDED scopes offer ALTERNATE_MODES; every other scope offers
        // STANDARD_MODES.
        if (scope.equals(ScopeKind.BASIC) || scope.equals(ScopeKind.EXTENDED)) modes = ProtectionMode.ALTERNATE_MODES; else modes = ProtectionMode.STANDARD_MODES;
        // An invalid model yields an empty array, which hides the combo in refreshModes.
        if (model.isModelValid()) {
            for (int i = 0; i < modes.length; i++) if (model.canSelect(modes[i], scope)) modeList.add(modes[i]);
        }
        return modeList.toArray();
    }

    public final Component getComponent() {
        return mainPanel;
    }

    public final ChannelPanel3 getTableView() {
        return tableView;
    }

    /** The channel table shown with the modes, as getTableView. */
    public final ChannelPanel3 getChannelPanel() {
        return tableView;
    }

    // Applies the mode of the selected radio button to the model and refreshes the panel.
    static void applySelectedMode(final ModeSelectionPanel panel) {
        final ProtectionMode mode;
        // Radios are tested in a fixed order. The custom radio takes its concrete mode from the
        // combo's selected item, and VLAN covers the case where no tested radio is selected.
        if (panel.transparentRadio.isSelected()) mode = ProtectionMode.TRANSPARENT;
        else if (panel.routedRadio.isSelected()) mode = ProtectionMode.ROUTED;
        else if (panel.sniffingRadio.isSelected()) mode = ProtectionMode.SNIFFING;
        else if (panel.snoopingRadio.isSelected()) mode = ProtectionMode.SNOOPING;
        else if (panel.hostRadio.isSelected()) mode = ProtectionMode.HOST;
        else if (panel.tagVlanRadio.isSelected()) mode = ProtectionMode.TAG_VLAN;
        else if (panel.customRadio.isSelected()) mode = (ProtectionMode) panel.modeCombo.getSelectedItem();
        else if (panel.dppVlanRadio.isSelected()) mode = ProtectionMode.DPP_VLAN;
        else mode = ProtectionMode.VLAN;
        // Writing the mode first and then refreshing makes the radios reflect the model's root as
        // it stands after setRoot.
        panel.model.setRoot(mode);
        panel.refreshModes();
    }
}

/*
 * Lets the user pick one filter kind in a combo box (adapter key, port id, channel id or port
 * config), edit a value for it, and switch the filter on with a checkbox. The choice is reported
 * to a DataView through configure. Every action event from the controls reaches actionPerformed,
 * which shows the editor for the chosen kind, pushes the selection or enabled state, and saves all
 * six control values. Those values live in a ValueMap shared through a static map per watch key,
 * so a new panel for the same key starts from the last saved state.
 */
package portal.diagnostics.ethernet;

import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JPanel;

import portal.publishers.Column;
import portal.publishers.NamedColumn;
import portal.publishers.ValueMap;
import portal.publishers.ValueSource2;
import portal.ui.widgets.ComponentProvider;
import portal.ui.widgets.DataView;

import unnamed.CalendarFormatter;
import unnamed.FormLayout;
import unnamed.HexField;
import unnamed.IpListField;
import unnamed.Messages;
import unnamed.ModeKind;
import unnamed.SpacerPanel;

import wmt.common.gui.utilities.GridConstraints;
import wmt.common.gui.views.ManagedPanel;
import unnamed.LocalizedText;

public final class EthernetSettingsPanel
	implements ActionListener
	,ComponentProvider
{
	/**
	 * Keys of the six entries kept in each settings ValueMap: checkbox state, chosen kind,
	 * selected ports, IP text, MAC text and mode.
	 */
	private static final Column selectedKey;
	private static final Column deviceKey;
	private static final Column addressesKey;
	private static final Column ipKey;
	private static final Column macKey;
	private static final Column portKey;
	private JComboBox interfaceCombo;
	private IpListField ipField;
	private HexField macField;
	private PortSelectionPanel listPanel;
	private ReadOnlyComboBox portCombo;
	private DataView listener;
	private JPanel panel;
	private ManagedPanel contentPanel;
	private final JCheckBox enableBox;
	private final ValueMap settings;
	private boolean restoring;
	/**
	 * Settings per watch key, held for as long as the class is loaded. Panels built with equal
	 * keys share one ValueMap, so what one saves is what the next such panel restores.
	 */
	private static final Map sharedSettings;
	
	static
	{
		selectedKey = new NamedColumn(false);
		deviceKey = new NamedColumn(false);
		addressesKey = new NamedColumn(false);
		ipKey = new NamedColumn(false);
		macKey = new NamedColumn(false);
		portKey = new NamedColumn(false);
		sharedSettings = new HashMap();
	}
	
	public EthernetSettingsPanel(DataView dataView, ValueSource2 ports, Object watchKey)
	{
		this.interfaceCombo = new JComboBox();
		this.ipField = new IpListField();
		this.macField = new HexField();
		this.enableBox = new JCheckBox(LocalizedText.addressedToMulticastOrBroadcast.join(new String[0]), false);
		this.listener = null;
		this.listPanel = new PortSelectionPanel(ports);
		this.listener = dataView;
		this.portCombo = new ReadOnlyComboBox(ModeKind.values());
		this.portCombo.addActionListener(this);
		this.portCombo.setEnabled(false);
		this.interfaceCombo.addActionListener(this);
		this.interfaceCombo.setEnabled(false);
		this.listPanel.setListener(this);
		this.macField.addActionListener(this);
		this.macField.setMinimumSize(new Dimension(150, 5));
		this.macField.setSize(new Dimension(150, 5));
		this.macField.setPreferredSize(new Dimension(150, 5));
		RefreshListener refreshListener;
		this.macField.addListener(refreshListener = new RefreshListener(this));
		this.ipField.setMinimumSize(new Dimension(150, 5));
		this.ipField.setSize(new Dimension(150, 5));
		this.ipField.setPreferredSize(new Dimension(150, 5));
		this.ipField.addListener(refreshListener);
		this.panel = new JPanel(new FormLayout());
		this.panel.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createEmptyBorder(6, 0, 0, 0), BorderFactory.createTitledBorder("                                             ")));
		// Runs after panel and listener are set, because selecting the first kind fires this
		// panel's actionPerformed, which uses them. settings is still null at that point, so that
		// event saves nothing.
		fillInterfaceCombo();
		enableBox.setFocusPainted(true);
		enableBox.addActionListener(this);
		enableBox.setMnemonic('l');
		enableBox.setContentAreaFilled(false);
		contentPanel = new ManagedPanel(new FormLayout());
		// interfaceCombo sits alone at (1,1); the four editors below all take cell (2,1) and rely
		// on updateVisibility to show only the editor for the chosen kind.
		contentPanel.add(interfaceCombo, new GridConstraints(1, 1, (byte) 0).withInsets(new Insets(4, 12, 6, 6)).stretchX().build());
		contentPanel.add(ipField, new GridConstraints(2, 1, (byte) 0).withInsets(new Insets(4, 6, 6, 6)).stretchX().build());
		contentPanel.add(macField, new GridConstraints(2, 1, (byte) 0).withInsets(new Insets(3, 6, 6, 6)).stretchX().build());
		contentPanel.add(listPanel.getComponent(), new GridConstraints(2, 1, (byte) 0).withInsets(new Insets(0, 6, 6, 6)).stretchX().build());
		contentPanel.add(portCombo, new GridConstraints(2, 1, (byte) 0).withInsets(new Insets(4, 6, 6, 6)).stretchX().build());
		contentPanel.add(new SpacerPanel(), new GridConstraints(4, 1, (byte) 0).alignEnd().build());
		// The border's title is only spaces, and the -24 top inset lifts the checkbox 24 pixels
		// above its cell, toward that title line.
		panel.add(enableBox, new GridConstraints(1, 0, (byte) 0).withInsets(new Insets(-24, 2, 0, 6)).alignCenter().build());
		panel.add(new SpacerPanel(), new GridConstraints(2, 0, (byte) 0).span(2, 1).fillBoth().build());
		panel.add(new SpacerPanel(), new GridConstraints(1, 0, (byte) 0).span(2, 1).alignStart().build());
		panel.add(contentPanel, new GridConstraints(1, 2, (byte) 0).span(2, 1).alignCenter().build());
		panel.add(new SpacerPanel(), new GridConstraints(3, 2, (byte) 0).fillBoth().build());
		Dimension size = new Dimension(480, 72);
		panel.setMinimumSize(size);
		panel.setPreferredSize(size);
		panel.validate();
		contentPanel.setEnabled(false);
		enableBox.addActionListener(this);
		// A new key gets a fresh map, filled at once by saveSettings with the current control
		// defaults, so the restore below finds all six entries.
		if (sharedSettings.containsKey(watchKey))
		{
			settings = (ValueMap) sharedSettings.get(watchKey);
		}
		else
		{
			settings = new ValueMap();
			sharedSettings.put(watchKey, settings);
			saveSettings();
		}
		if ((settings != null) && (!restoring))
		{
			// Setting the combos fires actionPerformed, which calls saveSettings. While restoring
			// is true those saves do nothing, so entries not yet written back are not overwritten
			// by control values. The finally block clears the flag even if a cast or setter
			// throws.
			restoring = true;
			try
			{
				enableBox.setSelected(((Boolean) settings.get(selectedKey)).booleanValue());
				interfaceCombo.setSelectedItem(settings.get(deviceKey));
				listPanel.setSelectedPorts((List) settings.get(addressesKey));
				ipField.setText((String) settings.get(ipKey));
				macField.setText((String) settings.get(macKey));
				portCombo.setSelectedItem(settings.get(portKey));
				updateEnabledState();
			}
			finally
			{
				restoring = false;
			}
			return;
		}
	}
	
	/**
	 * Adds the four kinds only into an empty combo, so repeated calls keep one copy of each, and
	 * selects the first, ADAPTER_KEY.
	 */
	private void fillInterfaceCombo()
	{
		FieldKind[] available = new FieldKind[]
		{
			FieldKind.ADAPTER_KEY,
			FieldKind.PORT_ID,
			FieldKind.CHANNEL_ID,
			FieldKind.PORT_CONFIG
		};
		if (interfaceCombo.getItemCount() == 0)
		{
			int n = 0;
			while (n < available.length)
			{
				FieldKind kind = available[n];
				interfaceCombo.addItem(kind);
				n += 1;
			}
			interfaceCombo.setSelectedIndex(0);
		}
	}
	
	/**
	 * Moves focus to the editor of the chosen kind, then shows that editor and hides the other
	 * three, refreshing the panel so the shared cell redraws.
	 */
	private void updateVisibility()
	{
		FieldKind selected = (FieldKind) interfaceCombo.getSelectedItem();
		if (selected.equals(FieldKind.PORT_CONFIG))
		{
			ipField.grabFocus();
		}
		else if (selected.equals(FieldKind.ADAPTER_KEY))
		{
			macField.grabFocus();
		}
		else if (selected.equals(FieldKind.PORT_ID))
		{
			listPanel.focus();
		}
		else if (selected.equals(FieldKind.CHANNEL_ID))
		{
			portCombo.grabFocus();
		}
		else
		{
			portCombo.setVisible(true);
		}
		ipField.setVisible(selected.equals(FieldKind.PORT_CONFIG));
		macField.setVisible(selected.equals(FieldKind.ADAPTER_KEY));
		listPanel.setContentVisible(selected.equals(FieldKind.PORT_ID));
		portCombo.setVisible(selected.equals(FieldKind.CHANNEL_ID));
		panel.updateUI();
		panel.repaint();
	}
	
	private void saveSettings()
	{
		if ((settings != null) && (!restoring))
		{
			settings.put(selectedKey, CalendarFormatter.toBoolean(enableBox.isSelected()));
			settings.put(deviceKey, interfaceCombo.getSelectedItem());
			settings.put(addressesKey, Arrays.asList(listPanel.getSelectedPorts()));
			settings.put(ipKey, ipField.getText());
			settings.put(macKey, macField.getText());
			settings.put(portKey, portCombo.getSelectedItem());
		}
	}
	
	/**
	 * A checkbox click recomputes visibility and enabled state, while any other control resends
	 * the current selection; both paths then save.
	 */
	public final void actionPerformed(ActionEvent event)
	{
		if (event.getSource() == enableBox)
		{
			updateVisibility();
			updateEnabledState();
		}
		else
		{
			updateVisibility();
			sendSelection();
		}
		saveSettings();
	}
	
	/**
	 * When the filter is off, DataView gets PORT_MODE with no values and marked inactive, instead
	 * of the chosen kind.
	 */
	private void updateEnabledState()
	{
		boolean enabled = enableBox.isSelected();
		contentPanel.setEnabled(enabled);
		if (enabled)
		{
			sendSelection();
		}
		else
		{
			listener.configure(FieldKind.PORT_MODE, null, false);
		}
	}
	
	/**
	 * Only a usable value is sent: PORT_CONFIG needs at least one IP address and ADAPTER_KEY a
	 * valid MAC, while PORT_ID and CHANNEL_ID always send. Otherwise a PORT_MODE call with no
	 * values follows; for example, PORT_CONFIG with an empty IP list sends just that call. The
	 * active flag is the checkbox state, so edits made with the filter off are still sent, marked
	 * inactive.
	 */
	final void sendSelection()
	{
		FieldKind field = (FieldKind) interfaceCombo.getSelectedItem();
		boolean valid = false;
		boolean active = enableBox.isSelected();
		if (field != null)
		{
			if (field.equals(FieldKind.PORT_CONFIG))
			{
				if (ipField.getAddresses().length > 0)
				{
					valid = true;
					listener.configure(field, ipField.getAddresses(), active);
				}
			}
			else if (field.equals(FieldKind.ADAPTER_KEY))
			{
				if (macField.getAddress().isValidMacAddress())
				{
					valid = true;
					listener.configure(field, new MacAddress[] {macField.getAddress()}, active);
				}
			}
			else if (field.equals(FieldKind.PORT_ID))
			{
				valid = true;
				listener.configure(field, listPanel.getSelectedPorts(), active);
			}
			else if (field.equals(FieldKind.CHANNEL_ID))
			{
				valid = true;
				listener.configure(field, new ModeKind[] {(ModeKind) portCombo.getSelectedItem()}, active);
			}
			else
			{
				listener.configure(field, null, false);
			}
			if (!valid)
			{
				listener.configure(FieldKind.PORT_MODE, null, false);
			}
		}
		saveSettings();
	}
	
	public final JComponent getComponent()
	{
		return panel;
	}
}

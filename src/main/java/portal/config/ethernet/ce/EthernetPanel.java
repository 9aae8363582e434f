/*
 * Assembles the Ethernet configuration view. A tab pane holds ports, settings, tag, QoS, policing,
 * one or two synchronization tabs and statistics, and a flag section with a summary panel sits
 * above it. The constructor wraps the given scope once and hands that same wrapped scope to every
 * subpanel and binding. Tabs must all be added before the stored tab selection is restored.
 * handleItems lets callers switch tabs by title.
 */
package portal.config.ethernet.ce;

import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;

import portal.publishers.ConstantValue;
import portal.publishers.ConvertedValue;
import portal.publishers.ValueSource2;

import portal.ui.widgets.HierarchyWatcher;
import portal.ui.widgets.LabelWidget;
import portal.ui.widgets.SpinnerFieldWidget;

import unnamed.CharacterCache;
import unnamed.FlagSection;
import unnamed.FormLayout;
import unnamed.GridLayoutConstraints;
import unnamed.ItemListHandler;
import unnamed.LocalizedText;
import unnamed.Messages;
import unnamed.PairPanel;
import unnamed.PanelFactory;
import unnamed.ParameterTable;
import unnamed.PartnerValueConverter;
import unnamed.PersistentTabPane;
import unnamed.Scope;
import unnamed.SlotProtectionManager;
import unnamed.SpacerPanel;

import wmt.common.gui.utilities.GridConstraints;
import wmt.common.gui.utilities.PortalLookAndFeel;
import wmt.common.gui.views.ManagedPanel;

import syviza.definition.ParameterKeys;

public final class EthernetPanel implements ItemListHandler {
	
	public JPanel getPanel() {
		return panel;
	}
	
	public EthernetPanel(final Scope scope) {
		// Every subpanel below gets this wrapped scope, not the caller's scope.
		final Scope single = scope.withWrapper();
		
		commands = new EthernetConfigPanel2(single);
		settings = new Gev3PortConfigPanel(single, single.isMulti());
		final JPanel tagPanel = PanelFactory.createBorderPanel();
		tpidPanel = new TpidSettingsPanel(single);
		tpidPanel.getComponent().setBorder(PortalLookAndFeel.b(
				Messages.bufferBorderTitle.join(new String[0])));
		// lockObject is static, so every EthernetPanel passes the same object to its tab pane.
		portTree = new PersistentTabPane(single.getFramework(), lockObject);
		panel.add(portTree);
		options = new CePortConfigPanel(single);
		channels = new PolicerSettingsPanel(single);
		tabs.bind(single);
		tpidPanel.load(single);
		// A multi scope gets one synchronization panel per sub-scope, the first marked true and
		// the second false. A single scope gets one panel marked true.
		if (single.isMulti()) {
			sections = (new SynchEthPanel[] {
					new SynchEthPanel(single.firstScope(), single, true), 
					new SynchEthPanel(single.secondScope(), single, false)
					});
		} else {
			sections = (new SynchEthPanel[] {
					new SynchEthPanel(single, single, true)
					});
		}
				
		stats = new PortConfigPanel(single);	
		
		// Only a multi scope builds a protected-slot source; the watcher receives it together with
		// the outer panel and the tab pane.
		if (single.isMulti()) {
            ValueSource2 protectedSource = SlotProtectionManager
                    .createProtectedSource(single);
            scrollPane.watchExcluding(protectedSource, panel, portTree);
        }
		
		// Tabs appear in the order they are added here.
		portTree.add(
				(new PairPanel( portsModel.getComponent(), commands.getComponent())).build(), 
				Messages.portsTabTitle.join(new String[0]));	
		
		
		portTree.add(
				(new PairPanel( new SpacerPanel(), settings.getComponent())).build(), 
				Messages.settingsTabTitle.join(new String[0]));

		portTree.add(
				(new PairPanel( tagPanel, tpidPanel.getComponent())).build(), 
				TpidSettingsPanel.tagTitle);

		
		portTree.add(options.getComponent(), LocalizedText.qos.join(
				new String[0]));
		portTree.add(channels.getComponent(), LocalizedText.policing.join(
				new String[0]));
		
		// Two sections arise only from a multi scope. Their titles add a bracketed primary or
		// secondary marker after the synchronization title.
		if (sections.length == 2) {
			portTree.add(
					sections[0].getComponent(), 
					(new StringBuffer())
						.append(LocalizedText.synchronization.join(
								new String[0]))
							.append(" [")
							.append(LocalizedText.primary.join(new String[0]))
								.append("]")
								.toString());
			
			portTree.add(
					sections[1].getComponent(),
					(new StringBuffer())
						.append(LocalizedText.synchronization.join(new String[0]))
							.append(" [")
							.append(LocalizedText.secondary.join(
									new String[0]))
								.append("]")
								.toString());
		} else {
			portTree.add(
					sections[0].getComponent(),
					LocalizedText.synchronization.join(
							new String[0]));
		}
		
		
		portTree.add(
				stats.getComponent(), 
				Messages.statsTitle.join(new String[0]));
		
		// Called only after the last tab is added, so the restored selection can refer to any tab.
		portTree.restoreSelection();
		
		tagPanel.add(sideBar.getComponent(), "West");
		tagPanel.setBorder(PortalLookAndFeel.b(
				Messages.panelBorderTitle.join(new String[0])));	
		
		portsModel.populate(single);
		sideBar.onBind(single);
		
		
		actionButtons.setPreferredWidth(5);
		
		bottomPanel.setLayout(new FormLayout());
		bottomPanel.setBorder(BorderFactory.createCompoundBorder(
				BorderFactory.createTitledBorder(Messages.summaryBorderTitle
						.join(new String[0])), 
				BorderFactory.createEmptyBorder(6, 6, 6, 6)));
		bottomPanel.setSize(200, 200);
		// Two-column grid: labels in column 0 and values in column 1. The insets are
		// passed as the raw numbers shown.
		bottomPanel.add(statusLabel, new GridLayoutConstraints(0, 0, 1, 1, 0.0,
						0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(6, 6, 3, 3), 0, 0));
		bottomPanel.add(summary.getComponent(), new GridLayoutConstraints(1, 0,
						1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(6, 3, 3, 6), 0, 0));
		// The second row pairs the spinner's own label with the spinner. Its top and bottom insets
		// are swapped relative to the first row.
		bottomPanel.add(actionButtons.getLabel(), 
					new GridLayoutConstraints(
								0, 1, 1, 1, 0, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, 
					new Insets(3, 6, 6, 3), 0, 0));
		bottomPanel.add(actionButtons.getComponent(), new GridLayoutConstraints(
						1, 1, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(3, 3, 6, 6), 0,
						0));
		
//		add tab and bottom panel to the top panel
		topPanel.setLayout(new FormLayout());
		// The flag section spans two cells each way from the origin, and the summary panel starts
		// where that span ends.
		topPanel.add(tabs.getComponent(), (new GridConstraints(0, 0, (byte) 0)).span(2,2).fill().build());
		topPanel.add(bottomPanel, (new GridConstraints(2, 0, (byte) 0)).build());
		// The top panel sits at the north edge of the border panel, above the tab pane added
		// earlier.
		panel.add(topPanel, "North");
		
		
		// The summary label shows the raw partner parameter after PartnerValueConverter converts
		// it.
		summary.bind(new ConvertedValue(
				single.queryRaw(ParameterKeys.partnerKey), new PartnerValueConverter()));
		
		commands.populate(single);

		// The spinner is tied to the first settings value; the remaining arguments are constants
		// or null.
		actionButtons.bindWithRange(null, new ConstantValue(65535), null,
				single.queryFirst(ParameterKeys.settingsKey), ConstantValue.NULL_VALUE,
				new ConstantValue(ParameterTable.formatRange(true),(byte) 0));

		
	}

	private final JPanel panel = PanelFactory.createBorderPanel();
	private static final Object lockObject = new Object();
	private final PersistentTabPane portTree;
	private final EthernetConfigPanel2 commands;
	private final Gev3PortConfigPanel settings;
	private final CePortConfigPanel options;
	private final PolicerSettingsPanel channels;
    private final FlagSection tabs = new FlagSection(true);
	private final ManagedPanel topPanel = new ManagedPanel();
	private final ManagedPanel bottomPanel = new ManagedPanel();	
	private final JLabel statusLabel = 	new JLabel(Messages.statusLabelText.join(
			new String[0]));
	private final LabelWidget summary = new LabelWidget();
	private final SpinnerFieldWidget actionButtons = new SpinnerFieldWidget(
			Messages.spinnerLabel, CharacterCache.valueOf('p'), 0);
	private final EthernetPortPanel2 portsModel = new EthernetPortPanel2();
	private final EthernetConfigPanel sideBar = new EthernetConfigPanel();
	private final TpidSettingsPanel tpidPanel;
	private final PortConfigPanel stats;	
	final private SynchEthPanel[] sections;
	private final HierarchyWatcher scrollPane = new HierarchyWatcher();


	/**
	 * Only the first item selects a tab. An empty list leaves the selection unchanged, and later
	 * items are ignored.
	 */
	public void handleItems(List list) {
		if (list.size() > 0) {
			portTree.selectTitle(list.get(0));
		}
	}


}

/*
 * Builds a performance view: a tabbed pane with a channels tab from ChannelPanelList and a table
 * tab from ButtonPanelView. The first channel panel's button bar sits to the east and a hidden
 * message label to the north. ShowingBinder ties the sources to the root panel through a
 * VisibilityUpdater8. The static helpers report whether any source is running.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.SwingConstants;

import portal.ui.widgets.ShowingBinder;
import wmt.common.framework.UnitType;
import wmt.common.gui.utilities.Icons;
import wmt.common.gui.views.ManagedPanel;

public final class PerfTabsPanel implements PanelProvider
{
	private final ChannelPanelList model;
	private final ButtonPanelView tableModel;
	final JPanel contentPanel = new ManagedPanel();
	private final JPanel rootPanel;
	final JLabel messageLabel;
	SourceItem[] sources;
	private final int intervalMs;

	public PerfTabsPanel(Scope scope, UnitType unit, ResourceState resource)
	{
		// FAST units sample every 1000 ms and all others every 3000 ms; the display interval is
		// 60000 ms in both cases.
		this(scope, unit, resource, unit == UnitType.FAST ? 1000 : 3000, 60000);
	}

	public PerfTabsPanel(Scope scope, UnitType unit, ResourceState resource, int sampleIntervalMs, int displayIntervalMs)
	{
		rootPanel = new ManagedPanel(new BorderLayout());
		messageLabel = new JLabel(LocalizedText.noPerformanceData.join(new String[0]), Icons.messageIcon.getIcon(), SwingConstants.LEFT);
		intervalMs = displayIntervalMs;
		PerfSourceFactory factory = new PerfSourceFactory(scope, unit, resource);
		model = new ChannelPanelList(scope, new CollectionProvider[] {
			factory
		}, false, unit);
		sources = factory.createSources(null);
		PerfResource[] perfResources = factory.getResources();
		// One publisher is built per resource, in the same order, so source i and publisher i
		// belong together in ButtonPanelView.
		assert sources.length == perfResources.length;
		PerfPublisher[] publishers = new PerfPublisher[perfResources.length];
		for(int i = 0; i < perfResources.length; i++)
			publishers[i] = new PerfPublisher(scope, perfResources[i]);

		tableModel = new ButtonPanelView(sources, unit, publishers, sampleIntervalMs, intervalMs);
		ShowingBinder invisibleBinder = new ShowingBinder();
		VisibilityUpdater8 messageAction = new VisibilityUpdater8(this);
		invisibleBinder.bindAll(sources, rootPanel, messageAction);
		JTabbedPane tabs = new JTabbedPane();
		// A 10x10 preferred size keeps the channel panel from driving the tabbed pane's preferred
		// size.
		model.getPanel().setPreferredSize(new Dimension(10, 10));
		tabs.add(Messages.channelsTabTitle.join(new String[0]), model.getPanel());
		JComponent tablePanel = tableModel.getComponent();
		// The title gets the display interval in whole seconds, for example 60000 ms gives "60".
		tabs.add(Messages.tableTabTitle.join(new String[] {
			Integer.toString(intervalMs / 1000)
		}), tablePanel);
		contentPanel.setLayout(new BorderLayout(6, 6));
		contentPanel.add(tabs, "Center");
		ProductTablePanel productModel = model.channelPanel(0);
		contentPanel.add(productModel.getButtonBarView(), "East");
		rootPanel.add(contentPanel, "Center");
		messageLabel.setVisible(false);
		rootPanel.add(messageLabel, "North");
		// The table's actions are bound to the same channel panel whose button bar is shown.
		tableModel.bindActions(productModel);
	}

	public final JPanel getPanel()
	{
		return rootPanel;
	}

	// true if any of the given sources is running, that is holds its values
	static boolean hasSources(PerfTabsPanel panel, SourceItem[] sources)
	{
		return isAnyRunning(panel, sources);
	}

	// true if any of the given sources is running
	static boolean isAnyRunning(PerfTabsPanel panel, SourceItem[] sources)
	{
		// An empty array gives false.
		for(int i = 0; i < sources.length; i++)
			if(sources[i].isRunning())
				return true;

		return false;
	}

}

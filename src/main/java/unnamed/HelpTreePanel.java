/*
 * Builds an alarm tree browser: a searchable tree filled from AlarmTreePublisher, a toolbar of
 * icon buttons, reset and help buttons, and a help status line. Listeners are handed the panel
 * itself, and the static helpers likewise take it as an argument; the nested listener uses one to
 * step back to the previous raised leaf. Raised-leaf navigation walks a preorder list of the
 * tree's nodes with wrap-around. The help button is enabled only when the help subsystem has a
 * topic for the selected alarm's event OID.
 */
package unnamed;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

import wmt.common.app.HelpSubsystem;
import wmt.common.gui.utilities.PortalLookAndFeel;

public final class HelpTreePanel implements PanelProvider
{
    /**
     * Shared message shown in the help status line when no help topic applies; filled once in the
     * static initializer.
     */
    static final String title;
    JPanel mainPanel;
    private JPanel toolbarPanel;
    private JPanel spacerPanel;
    private final BlinkLabel helpLabel;
    BlinkLabel helpText;
    final ActionButton expandButton;
    final ActionButton collapseButton;
    final ActionButton refreshButton;
    final ActionButton reportButton;
    final ActionButton helpButton;
    private final portal.ui.widgets.SelectionTreeWidget searchBox;
    private portal.ui.widgets.ShowingBinder treeWidget;
    
    SelectableTree tree;
	final Scope context;
	HelpSubsystem helpSubsystem;
    
    static
    {
        title = LocalizedText.noEntryForAlarm.format(new String[0]);
    }
	
	public HelpTreePanel(Scope context)
	{
        mainPanel = new JPanel(new FormLayout());
        toolbarPanel = new JPanel(new FormLayout());
        spacerPanel = new JPanel();
        helpLabel = new BlinkLabel();
        helpText = new BlinkLabel();
        expandButton = new ActionButton();
        collapseButton = new ActionButton();
        refreshButton = new ActionButton();
        reportButton = new ActionButton();
        helpButton = new ActionButton();
        searchBox = new portal.ui.widgets.SelectionTreeWidget(new AlarmNodeRenderer(), LocalizedText.readingAlarms.format(new String[0]), new StringBuffer().append(Messages.searchLabel.format(new String[0])).append(" ").toString());
        this.treeWidget = new portal.ui.widgets.ShowingBinder();

        this.tree = null;

		this.context = context;
		portal.publishers.ValueSource2 selection = searchBox.getSelection();

        // The tree must come from the search box before anything below registers on it or labels
        // it; the cast assumes the widget supplies a SelectableTree.
        tree = (SelectableTree) searchBox.getTree();

        this.treeWidget.bind(selection, mainPanel, new TreeStateCallback(this, selection));
        this.tree.getSelectionModel().addTreeSelectionListener(new TreeSelectionHandler(this));
        
        // Looked up for this context; updateHelpState and showHelp query it on every call.
        helpSubsystem = wmt.common.app.AppServices.getHelpSubsystem(context);

        tree.addKeyListener(new NavigationKeyListener(this));

        this.helpLabel.setText(Messages.viewLabel.format(new String[0]));
        // With setLabelFor, pressing the V mnemonic moves focus to the tree.
        this.helpLabel.setDisplayedMnemonic('V');
        this.helpLabel.setLabelFor(this.tree);

        // Fixed 26 by 26 pixel size for the three icon-only buttons.
        final Dimension dSize = new Dimension(26, 26);

        this.expandButton.setIcon(wmt.common.gui.utilities.Icons.EXPAND.getIcon());
        this.expandButton.setPreferredSize(dSize);
        this.expandButton.setToolTipText(LocalizedText.rearrangeTreeActiveAlarms.format(new String[0]));
        this.expandButton.addActionListener(new ExpandActionListener(this));
        this.collapseButton.setIcon(wmt.common.gui.utilities.Icons.COLLAPSE.getIcon());
        this.collapseButton.setPreferredSize(dSize);
        this.collapseButton.setToolTipText(LocalizedText.selectNextActiveAlarm.format(new String[0]));
        this.collapseButton.addActionListener(new CollapseActionListener(this));
        this.refreshButton.setIcon(wmt.common.gui.utilities.Icons.REFRESH.getIcon());
        this.refreshButton.setPreferredSize(dSize);
        this.refreshButton.setToolTipText(LocalizedText.selectPreviousActiveAlarm.format(new String[0]));
        this.refreshButton.addActionListener(new RefreshActionListener(this));
        this.reportButton.setMnemonic('R');
        this.reportButton.setText(LocalizedText.resetHistory.format(new String[0]));
        this.reportButton.setToolTipText(LocalizedText.removeAllHistoryIndicators.format(new String[0]));
        this.reportButton.addActionListener(new ReportActionListener(this));
        this.helpButton.setMnemonic('l');
        this.helpButton.setText(Messages.helpButtonText.format(new String[0]));
        this.helpButton.setToolTipText(Messages.helpButtonTooltip.format(new String[0]));
        // Starts disabled; updateHelpState turns it on once a selected alarm has a help topic.
        this.helpButton.setEnabled(false);
        this.helpButton.addActionListener(new RefreshListener3(this));
        this.helpText.setName("helpLabel");
        this.helpText.setFont(PortalLookAndFeel.getSmallFont());
        // Toolbar row 0 holds the icon buttons in columns 0 to 2 and a spacer in column 3. The
        // spacer alone takes horizontal weight, which pushes the reset and help buttons in columns
        // 5 and 6 to the right edge.
        this.toolbarPanel.add(this.expandButton, new GridLayoutConstraints(0, 0, 1, 1, 0.0D, 0.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 6), 0, 0));
        this.toolbarPanel.add(this.collapseButton, new GridLayoutConstraints(1, 0, 1, 1, 0.0D, 0.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 6), 0, 0));
        this.toolbarPanel.add(this.refreshButton, new GridLayoutConstraints(2, 0, 1, 1, 0.0D, 0.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 12), 0, 0));
        this.toolbarPanel.add(new SpacerPanel(), new GridLayoutConstraints(3, 0, 1, 1, 1.0D, 0.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
        this.toolbarPanel.add(this.reportButton, new GridLayoutConstraints(5, 0, 1, 1, 0.0D, 0.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        this.toolbarPanel.add(this.helpButton, new GridLayoutConstraints(6, 0, 1, 1, 0.0D, 0.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0, 6, 0, 0), 0, 0));
        this.spacerPanel.setPreferredSize(new Dimension(5, 5));
        // Row 1 puts an empty 5 by 5 panel with 10 extra pixels of height under the reset button,
        // and the help status text under the help button.
        this.toolbarPanel.add(this.spacerPanel, new GridLayoutConstraints(5, 1, 1, 1, 0.0D, 0.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 10));
        this.toolbarPanel.add(this.helpText, new GridLayoutConstraints(6, 1, 1, 1, 0.0D, 0.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0, 6, 0, 0), 0, 0));
        // Main panel rows: the View label, then the search box, which takes all spare width and
        // height, then the toolbar 12 pixels below it.
        this.mainPanel.add(this.helpLabel, new GridLayoutConstraints(0, 0, 1, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 5, 12), 0, 0));
        HelpTreePanel.this.mainPanel.add(HelpTreePanel.this.searchBox.getComponent(), new GridLayoutConstraints(0, 1, 1, 1, 1.0D, 1.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
        HelpTreePanel.this.mainPanel.add(HelpTreePanel.this.toolbarPanel, new GridLayoutConstraints(0, 2, 1, 1, 0.0D, 0.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(12, 0, 0, 0), 0, 0));

        // Loads the alarm tree into the search box; resetTree repeats this same call.
        searchBox.setValue(AlarmTreePublisher.create(context));


    }
	
	/**
	 * Scans every node once, starting just after treenode and wrapping around, and scrolls to and
	 * selects the first raised leaf. With 5 nodes and the selection at index 3 the order is 4, 0,
	 * 1, 2, 3, so the current node is checked last. A null or absent treenode gives -1 from
	 * indexOf, so the scan starts at index 0. An empty list selects nothing. Each node's user
	 * object is cast to AlarmStateEntry.
	 */
	final void selectNextRaisedLeaf(List mynodes, SelectableTree mytree, DefaultMutableTreeNode treenode)
    {
        int curpos = treenode == null ? -1 : mynodes.indexOf(treenode);
        for (int x = 0; x < mynodes.size(); x++)
        {
            DefaultMutableTreeNode mynode = (DefaultMutableTreeNode) mynodes.get((x + curpos + 1)
                    % mynodes.size());
            final AlarmStateEntry il = (AlarmStateEntry) mynode.getUserObject();
            if (il.isRaised() && mynode.isLeaf())
            {
                treenode = mynode;
                mytree.scrollPathToVisible(new TreePath(treenode.getPath()));
                mytree.setSelectionPath(new TreePath(treenode.getPath()));
                break;
            }
        }
    }

	public JPanel getPanel()
	{
		return mainPanel;
	}

	// expands the root and every branch that holds a raised alarm
	static void expandRaisedBranches(HelpTreePanel panel)
	{
		DefaultTreeModel model = (DefaultTreeModel) panel.tree.getModel();
		DefaultMutableTreeNode root = (DefaultMutableTreeNode) model.getRoot();
		// The root is expanded unconditionally, even when it holds no raised alarm, so its
		// children show.
		panel.tree.expandPath(new TreePath(model.getPathToRoot(root)));
		Enumeration nodes = root.preorderEnumeration();
		while (nodes.hasMoreElements())
		{
			DefaultMutableTreeNode node = (DefaultMutableTreeNode) nodes.nextElement();
			// Leaves are skipped since a leaf has nothing to expand.
			if (node.getUserObject() instanceof AlarmStateEntry
					&& ((AlarmStateEntry) node.getUserObject()).isRaised() && !node.isLeaf())
			{
				TreePath path = new TreePath(model.getPathToRoot(node));
				// expandPath also opens any collapsed ancestors; the check only avoids expanding a
				// path that is already open.
				if (!panel.tree.isExpanded(path))
				{
					panel.tree.expandPath(path);
				}
			}
		}
	}

	// enables the help button only when a help topic exists for the selected alarm
	static void updateHelpState(HelpTreePanel panel)
	{
		// There are three outcomes. With no help set, the missing-help-set message shows and the
		// tooltip stays empty. With a help set but no selection, or no topic for the alarm's event
		// OID, the title shows with the no-help tooltip. With a topic, the button is enabled.
		boolean helpSetExists = panel.helpSubsystem.doesHelpSetExist();
		String tooltip = "";
		boolean helpAvailable;
		if (helpSetExists)
		{
			String text = "";
			if (panel.tree.getSelectedNode() != null)
			{
				DefaultMutableTreeNode node = (DefaultMutableTreeNode) panel.tree.getSelectedNode();
				AlarmStateEntry entry = (AlarmStateEntry) node.getUserObject();
				if (panel.helpSubsystem.doesTopicIdExist(entry.getAlarmInstance().getEventOid()))
				{
					helpAvailable = true;
					tooltip = LocalizedText.openHelpTooltip.format(new String[0]);
				}
				else
				{
					helpAvailable = false;
					text = title;
					tooltip = LocalizedText.noHelpTooltip.format(new String[0]);
				}
			}
			else
			{
				helpAvailable = false;
				text = title;
				tooltip = LocalizedText.noHelpTooltip.format(new String[0]);
			}
			panel.helpText.setText(text);
		}
		else
		{
			helpAvailable = false;
			panel.helpText.setText(Messages.helpSetMissing.format(new String[0]));
		}
		// The status line is visible exactly when the button is disabled, so the two never show
		// together.
		panel.helpText.setVisible(!helpAvailable);
		panel.helpButton.setEnabled(helpAvailable);
		panel.helpButton.setToolTipText(tooltip);
	}

	// selects the next raised leaf after the current selection, backwards when forward is false
	static void selectAdjacentRaisedLeaf(HelpTreePanel panel, boolean forward)
	{
		DefaultMutableTreeNode selected = (DefaultMutableTreeNode) panel.tree.getSelectedNode();
		SelectableTree alarmTree = panel.tree;
		DefaultTreeModel model = (DefaultTreeModel) alarmTree.getModel();
		DefaultMutableTreeNode root = (DefaultMutableTreeNode) model.getRoot();
		// The full preorder list, root and branches included, is rebuilt on every call so it
		// follows the current model.
		List nodes = new ArrayList();
		Enumeration enumeration = root.preorderEnumeration();
		while (enumeration.hasMoreElements())
		{
			nodes.add(enumeration.nextElement());
		}
		if (!forward)
		{
			// Reversing the list lets the same forward scan reach the previous raised leaf, with
			// the selection's position looked up in the reversed order.
			Collections.reverse(nodes);
		}
		panel.selectNextRaisedLeaf(nodes, panel.tree, selected);
	}

	/**
	 * selected must be a tree node whose user object is an AlarmStateEntry; without a help set the
	 * subsystem's warning is shown instead of a topic.
	 */
	static void showHelp(HelpTreePanel panel, Object selected)
	{
		if (panel.helpSubsystem.doesHelpSetExist())
		{
			AlarmStateEntry entry = (AlarmStateEntry) ((DefaultMutableTreeNode) selected).getUserObject();
			panel.helpSubsystem.showEventOID(entry.getAlarmInstance().getEventOid());
			return;
		}
		panel.helpSubsystem.showWarningMessage();
	}
	

	// re-reads the alarm tree, which drops the history indicators the old tree carried
	static void resetTree(HelpTreePanel panel)
	{
		panel.searchBox.setValue(AlarmTreePublisher.create(panel.context));
	}

	// brings the help state up to date once the tree can be used
	static void refreshState(HelpTreePanel panel)
	{
		updateHelpState(panel);
	}

	// expands every row of the tree, or collapses all but the root
	static void setExpanded(HelpTreePanel panel, boolean expanded)
	{
		if (expanded)
		{
			// The row count grows while rows expand, so it is read again on every pass.
			for (int row = 0; row < panel.tree.getRowCount(); row++)
			{
				panel.tree.expandRow(row);
			}
			return;
		}
		// Collapses from the last row up to row 1 so row 0 stays open. Going bottom-up means
		// collapsing a row never shifts the rows still to visit, which all lie above it.
		for (int row = panel.tree.getRowCount() - 1; row > 0; row--)
		{
			panel.tree.collapseRow(row);
		}
	}

	/**
	 * These call wrappers only delegate to the matching helper without adding any step.
	 */
	static void callExpandRaisedBranches(HelpTreePanel panel)
	{
		expandRaisedBranches(panel);
	}

	static void callUpdateHelpState(HelpTreePanel panel)
	{
		updateHelpState(panel);
	}

	static void callSelectAdjacentRaisedLeaf(HelpTreePanel panel, boolean forward)
	{
		selectAdjacentRaisedLeaf(panel, forward);
	}

	/**
	 * Pressed in the alarm tree browser: selects the raised alarm before the current selection, as
	 * Ctrl+PageUp does. Nested, as the package's own RefreshActionListener serves another panel.
	 */
	private static final class RefreshActionListener implements java.awt.event.ActionListener
	{
		private final HelpTreePanel owner;

		RefreshActionListener(HelpTreePanel owner)
		{
			this.owner = owner;
		}

		public final void actionPerformed(java.awt.event.ActionEvent event)
		{
			// Passing false makes the reversed preorder list be scanned, reaching the raised leaf
			// before the selection.
			callSelectAdjacentRaisedLeaf(owner, false);
		}
	}
}

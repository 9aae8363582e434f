/*
 * Builds a Swing view of alarm history for a scope. A cached protection stream feeds an alarm
 * table, a shared show-all filter narrows it into the main table, and that table's selection
 * drives an occurrences table, two heading labels, the help button state and an HTML description.
 * The constructor wires publishers to components, mostly through ShowingBinder objects, then lays
 * out the table, two optional detail panels and a right-hand column of buttons. actionPerformed
 * either rebuilds the center split layout or updates the shared filter and flag. The static
 * helpers take the panel as an argument and work on its package-visible fields to export a CSV
 * report, select rows, set help and heading state and build the description.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;
import java.text.DateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import portal.publishers.FunctionPublisher;
import portal.publishers.Observable;
import portal.publishers.PublishedValue;
import portal.publishers.RowMap;
import portal.publishers.Table;
import portal.publishers.TableFactory;
import portal.publishers.ValueSource2;
import portal.ui.widgets.ActionButton;
import portal.ui.widgets.CheckBoxField;
import portal.ui.widgets.ShowingBinder;
import wmt.common.app.AppServices;
import wmt.common.app.HelpSubsystem;
import wmt.common.app.UserInfo;
import wmt.common.framework.ConnectionManager;
import wmt.common.framework.EventOID;
import wmt.common.framework.EventRef;
import wmt.common.framework.SeverityValue;
import syviza.definition.StateValue;
import wmt.common.framework.ZonedDate;
import wmt.common.gui.utilities.HtmlBuilder;
import wmt.common.gui.utilities.Icons;
import wmt.common.gui.utilities.PortalLookAndFeel;
import wmt.common.gui.views.DetailsPanel;
import wmt.common.gui.views.ExtensionFileFilter;
import wmt.common.gui.views.WrappedTextPanel;
import syviza.definition.MibDefinitions;

/**
 * The AlarmHistoryPanel class presents the alarm history table, with
 * optional views of the occurrences and the description of the
 * selected alarm.
 */

public final class AlarmHistoryPanel implements PanelProvider, ActionListener
{

	/**
	 * Root component returned by both getMainPanel and getPanel; it is package-visible so the
	 * static helpers can parent their dialogs on it.
	 */
	JPanel 					mainPanel = new JPanel(new BorderLayout());
	
	/**
	 * Main alarm view, built over the show-all filtered table; its selection publisher feeds the
	 * headings, the occurrences view, the detail binders and the help button state.
	 */
	final Callback	alarmsTable;
	/**
	 * Second view over the same alarm table, narrowed by the count publisher derived from the main
	 * selection; it sits inside alarmDetailPanel.
	 */
	final Callback	occurrencesTable;
	
	/**
	 * Emptied and refilled by updateDetailLayout whenever a detail view is opened or closed.
	 */
	private final JPanel centerPanel = new JPanel();
	/**
	 * Its default command is bound to a HelpUpdater holding the radio and site name queries; the
	 * button sits in the right-hand column.
	 */
	private final ActionButton toolbarWidget = new ActionButton(Messages.helpButtonText, 'x');
	/**
	 * Its selected state decides whether occurrenceDetailPanel appears below the table; it starts
	 * cleared.
	 */
	private ActionToggleButton occurrenceDetailToggle = new ActionToggleButton();
	
	/**
	 * Returns the panel that holds this view.
	 * 
	 * @return	a {@link JPanel}.
	 */
	
	public final JPanel getMainPanel()
	{
		return mainPanel;
	}

	/** The panel the view shows in, as getMainPanel. */
	public final JPanel getPanel()
	{
		return mainPanel;
	}
	
	/**
	 * Shows or hides the occurrences of the selected alarm.
	 */
	
	ActionToggleButton alarmDetailToggle = new ActionToggleButton();

	/**
	 * Holds a heading, a close button and the occurrences view; updateDetailLayout places it in a
	 * split under the main table.
	 */
	private JPanel alarmDetailPanel = new JPanel();
	
	/**
	 * Holds a heading, a close button and the help-text holder; shown while occurrenceDetailToggle
	 * is selected.
	 */
	private JPanel occurrenceDetailPanel = new JPanel();
	
	final JLabel alarmsLabel = new JLabel();
	final JLabel occurrencesLabel = new JLabel();
	
	/**
	 * Close button of alarmDetailPanel; a click clears alarmDetailToggle and rebuilds the layout.
	 */
	private final JButton alarmsPrevButton = new JButton();
	
	/**
	 * Close button of occurrenceDetailPanel; a click clears occurrenceDetailToggle and rebuilds
	 * the layout.
	 */
	private final JButton occurrencesPrevButton = new JButton();
	
	/**
	 * Its state is read by selectAllAlarms and copied into the static asAtFlag on each click.
	 */
	final ActionToggleButton showAllCheckBox = new ActionToggleButton();
	
	/**
	 * Kept as the inverse of the shared filter: selected means a filter with showAll false, both
	 * when seeded and when clicked.
	 */
	private final ActionToggleButton showAllAlarmsCheckBox =
	    new ActionToggleButton();
	
	/**
	 * Each of these binders is used for exactly one bindAll call in the constructor.
	 */
	private final ShowingBinder mainBinder = new ShowingBinder();
	private final ShowingBinder alarmsLabelBinder = new ShowingBinder();
	private final ShowingBinder occurrencesLabelBinder = new ShowingBinder();
	private final ShowingBinder occurrenceDetailBinder = new ShowingBinder();
	private final ShowingBinder  exportBinder = new ShowingBinder();
	private final ShowingBinder showAllBinder = new ShowingBinder();
	private final ShowingBinder layoutBinder = new ShowingBinder();
	
	private JPanel tableScrollHolder = new JPanel();
	
	/**
	 * Shows the description of the selected alarm.
	 */
	
	JLabel helpTextLabel = new JLabel();
	
	/**
	 * Taken from the scope in the constructor; updateHelpButton and showHelp query it for help
	 * sets and topics.
	 */
	HelpSubsystem helpSubsystem;
	
	/**
	 * Formatted once when the class loads and shared by every panel; shown in helpView when the
	 * help set has no topic for the selected event.
	 */
	static final String noTopicText =
		LocalizedText.noEntryForEvent.format(new String[0]);
	
	/**
	 * Hidden at first; updateHelpButton sets its message and makes it visible only when no help
	 * topic is available.
	 */
	WrappedTextPanel helpView = new WrappedTextPanel();
	
	/**
	 * Its click goes to an ItemSelectionListener over the selection, and updateHelpButton enables
	 * it only when the selected event has a help topic.
	 */
	final unnamed.ActionButton exportButtonHolder =
		new unnamed.ActionButton();

	/**
	 * Static, so all panels share one filter value; it starts as ShowAllFilter(true) and only
	 * actionPerformed replaces it, so a change in one panel reaches the filter every panel uses.
	 */
	private static final PublishedValue showAllValue = new PublishedValue(
			new ShowAllFilter(true));
	
	/**
	 * Static memory of showAllCheckBox: each new panel starts with the state last chosen in any
	 * panel, or true before any click.
	 */
	private static boolean asAtFlag = true;

	final LinkLabelPanel messageLabel = new LinkLabelPanel(
			Icons.helpIcon.get(), "DiagHistoryReset");
	
	/**
	 * Bound to DetailsPanel.defaultPublisher, which is also one of the layout binder's inputs.
	 */
	final CheckBoxField filterPanel =
		new CheckBoxField(LocalizedText.showAllThisSession.format(new String[0]), (String) null);
	
	private final Scope				model;
	
	public AlarmHistoryPanel(final Scope scope)
	{
		model = scope;
		
		// The cached stream feeds both the refreshing publisher below and the layout binder.
		final ValueSource2 queryPublisher = ProtectionStreams.createCachedProtectionStream(scope);
		
		showAllCheckBox.setSelected(asAtFlag);
		
		// The alarm table is built on this publisher, which pairs queryPublisher with a
		// ModelRefresher holding this panel, rather than on the raw stream.
		final FunctionPublisher updatedProtectionPublisher = 
		new FunctionPublisher(
				new ModelRefresher(this, queryPublisher),
				queryPublisher
				 );
		
		final Table 	alarmTable = TableFactory.create(AlarmPublisher.createModel(scope), updatedProtectionPublisher);
		
		helpSubsystem = AppServices.getHelpSubsystem(scope);			
		
		// Inverts the shared filter's _showAll, so with the initial filter of true the box starts
		// cleared.
		showAllAlarmsCheckBox.setSelected(!((ShowAllFilter) showAllValue.getRawValue())._showAll);
		
		// Queued with invokeLater, so the HelpRefresher runs later on the event thread rather than
		// inside this constructor.
		scheduleHelpRefresh();
		
		// The shared show-all filter decides which rows of the alarm table are shown.
		final Table alarmViewTable = TableFactory.create(alarmTable,
				showAllValue);
		
		alarmsTable = createAlarmTable(alarmViewTable);
		
		final ValueSource2 alarmPublisher = alarmsTable.getSelection();

		bindLabel(alarmPublisher, alarmsLabelBinder, alarmsLabel);
		bindLabel(alarmPublisher, occurrencesLabelBinder, occurrencesLabel);
		
		// Derived from the main selection through CountUpdater; both occurrencesTable and
		// detailTable are narrowed by it.
		final FunctionPublisher countPublisher = new FunctionPublisher(new CountUpdater(this, alarmPublisher),
				alarmPublisher);
		
		occurrencesTable = createAlarmTable(TableFactory.create(alarmTable, countPublisher));
		
		// Wrapper over the filtered table rather than its row selection; it drives
		// MainPanelUpdater and ShowAllUpdater.
		final ValueSource2 selectionPublisher = AlarmPublisher.wrap(alarmViewTable);		
		
		mainBinder.bindAll(new Observable[]
		        {selectionPublisher},
				mainPanel,
				new MainPanelUpdater(this, selectionPublisher)
			);
		
		// The show-all box is bound to both the wrapped table and the main view's filter
		// publisher.
		showAllBinder.bindAll(new Observable[] {
				selectionPublisher, alarmsTable.getFilterPublisher() },
				showAllAlarmsCheckBox, new ShowAllUpdater(this, selectionPublisher));
		
		// Both queries are used only to build the HelpUpdater for the toolbar button.
		final ValueSource2 radioNamePublisher = model.queryFirst(MibDefinitions.sysDetailsInfoRadioName);
		final ValueSource2 siteNamePublisher = model.queryFirst(MibDefinitions.sysDetailsInfoSiteName);

		final HelpUpdater helpPublisher = new HelpUpdater(this, radioNamePublisher, siteNamePublisher);

		toolbarWidget.bindDefaultCommand(helpPublisher);
		
		filterPanel.bind(DetailsPanel.defaultPublisher);
		
		// The permission is read once here, so the ConnectionInfoUpdater keeps the value held at
		// construction.
		boolean allowExport = UserInfo.current().hasPermission(UserInfo.PERMISSION);

		layoutBinder.bindAll(new Observable[] {
				queryPublisher, 
				updatedProtectionPublisher, 
				DetailsPanel.defaultPublisher,
			}, mainPanel, new ConnectionInfoUpdater(this, queryPublisher, allowExport));

		exportBinder.bindAll(new Observable[] 
		                                    {alarmPublisher},
		                                    exportButtonHolder,
		                                    new HelpAvailabilityUpdater(this, alarmPublisher)
			);
		
		// Built from the same alarm table and count publisher as occurrencesTable; it is both
		// observed by the binder and handed to OccurrenceUpdater.
		final Table detailTable = TableFactory.create(alarmTable, countPublisher);

		final ShowingBinder alarmDetailBinder = new ShowingBinder();
		
		alarmDetailBinder.bindAll(new Observable[] 
		                                          {	alarmPublisher,	
		                                    		detailTable,
		                                    		occurrencesTable.getFilterPublisher()
		                                    	},
		                                alarmDetailToggle,
		                                new OccurrenceUpdater(this, alarmPublisher, detailTable)
			);
		
		occurrenceDetailBinder.bindAll(new Observable[] {
				alarmPublisher
		}, occurrenceDetailPanel, new LabelUpdater(this, alarmPublisher));
		
		helpTextLabel.setText(null);
		
		final JPanel rightPanel = new JPanel(new FormLayout());
				
		final JPanel spacePanel = new JPanel();

		alarmsTable.getTable().getTableHeader().setReorderingAllowed(true);
		occurrencesTable.getTable().getTableHeader().setReorderingAllowed(true);

		alarmsTable.getTable().setName("MainAlarmsTable");
		occurrencesTable.getTable().setName("OccurencesTable");

		showAllCheckBox.setText(Messages.showAllText.format(new String[0]));
		
		showAllCheckBox.setIcon(Icons.alarmIcon.get());
		
		showAllCheckBox.setToolTipText(Messages.showAllTooltip.format(new String[0]));
		showAllCheckBox.setMnemonic('S');
		// All six toggles, check boxes and close buttons report to this panel; actionPerformed
		// tells them apart by event source.
		showAllCheckBox.addActionListener(this);
		
		showAllAlarmsCheckBox.setMnemonic('A');
		showAllAlarmsCheckBox.setText(Messages.showAllAlarmsText.format(new String[0]));
		showAllAlarmsCheckBox.setIcon(Icons.showAllIcon.get());
		showAllAlarmsCheckBox.setToolTipText(LocalizedText.showOnlyActiveEvents.format(new String[0]));
		showAllAlarmsCheckBox.addActionListener(this);
		
		toolbarWidget.getButton().setToolTipText(Messages.helpTooltip.format(new String[0]));
		
		exportButtonHolder.setText(Messages.exportText.format(new String[0]));
		
		exportButtonHolder.setToolTipText(LocalizedText.showHelpSelectedEventUpper.format(new String[0]));
		exportButtonHolder.setMnemonic('l');
		exportButtonHolder.addActionListener(new ItemSelectionListener(this, alarmPublisher));
		
		helpView.setVisible(false);
		helpView.setFont(PortalLookAndFeel.getSmallFont());
		occurrenceDetailToggle.setText(LocalizedText.showDescription.format(new String[0]));
		occurrenceDetailToggle.setMnemonic('W');
		// Both detail toggles start cleared, so the first layout shows the table alone.
		occurrenceDetailToggle.setSelected(false);
		occurrenceDetailToggle.addActionListener(this);
		
		helpTextLabel.setFont(PortalLookAndFeel.getDefaultFont());
		
		final JPanel    helpTextPanel = new JPanel(new BorderLayout());
		
		helpTextPanel.add(helpTextLabel, "North");
		helpTextPanel.setBackground(Color.WHITE);
		
		final JScrollPane  textScrollPane = new JScrollPane(helpTextPanel);
		
		// A tiny preferred size keeps the help text from setting the panel's size; the constraints
		// below let the scroll pane grow to fill the holder.
		textScrollPane.setPreferredSize(new Dimension(10, 10));
		
		tableScrollHolder.setBorder(BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140)));
		tableScrollHolder.setLayout(new FormLayout());
		tableScrollHolder.setBackground(Color.WHITE);
		tableScrollHolder.add(textScrollPane, new GridLayoutConstraints(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(3, 3, 3, 3), 0, 0));
		
		alarmDetailToggle.setText(LocalizedText.showOccurrences.format(new String[0]));
		alarmDetailToggle.setMnemonic('O');
		alarmDetailToggle.setSelected(false);
		alarmDetailToggle.addActionListener(this);

		alarmsPrevButton.setIcon(Icons.closeIcon.get());
		alarmsPrevButton.setBorder(null);
		alarmsPrevButton.addActionListener(this);
		
		occurrencesPrevButton.setIcon(Icons.closeIcon.get());
		occurrencesPrevButton.setBorder(null);
		occurrencesPrevButton.addActionListener(this);
		
		messageLabel.setVisible(false);
		messageLabel.setFont(PortalLookAndFeel.getDefaultFont());
		
		this.centerPanel.setLayout(new BorderLayout());

		alarmDetailPanel.setLayout(new FormLayout());
		
		// Row 0 holds the heading with the close button to its right; row 1 spans both columns and
		// takes all spare space.
		alarmDetailPanel.add(alarmsLabel, new GridLayoutConstraints(0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(6, 0, 6, 0), 0, 0));
		alarmDetailPanel.add(alarmsPrevButton, new GridLayoutConstraints( 1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(6, 12, 6, 0), 0, 0));
		
		alarmDetailPanel.add(occurrencesTable.getComponent(), new GridLayoutConstraints(0, 1, 2, 1, 1.0, 1.0, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
		
		occurrenceDetailPanel.setLayout(new FormLayout());
		
		occurrenceDetailPanel.add(occurrencesLabel, new GridLayoutConstraints(0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(6, 0, 6, 0), 0, 0));
		occurrenceDetailPanel.add(occurrencesPrevButton, new GridLayoutConstraints(1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(6, 12, 6, 0), 0, 0));
		
		occurrenceDetailPanel.add(tableScrollHolder, new GridLayoutConstraints(0, 1, 2, 1, 1.0, 1.0, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));

		rightPanel.setBorder(BorderFactory.createEmptyBorder(0, 12, 0, 0));

		rightPanel.add(showAllAlarmsCheckBox, new GridLayoutConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 6, 0), 0, 0));
		rightPanel.add(showAllCheckBox, new GridLayoutConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 6, 0), 0, 0));

		rightPanel.add(toolbarWidget.getComponent(), new GridLayoutConstraints(0, 4, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 6, 0), 0, 0));
		
		// The 24-pixel top inset sets this button apart from the rows above it.
		rightPanel.add(exportButtonHolder, new GridLayoutConstraints(0, 5, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(24, 0, 6, 0), 0, 0));
		rightPanel.add(helpView, new GridLayoutConstraints(0, 6, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 6, 0), 0, 0));

		// Rows 8 and 9 lie below the weighted spacer in row 7, so the two detail toggles stay at
		// the bottom of the column.
		rightPanel.add(alarmDetailToggle, new GridLayoutConstraints(0, 8, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 6, 0), 0, 0));

		rightPanel.add(occurrenceDetailToggle, new GridLayoutConstraints(0, 9, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));

		// Takes up the spare vertical space between the buttons.
		rightPanel.add(spacePanel, new GridLayoutConstraints(0, 7, 1, 1, 0.0, 1.0, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
		
		mainPanel.setLayout(new BorderLayout());
		
		messageLabel.setBorder(BorderFactory.createEmptyBorder(0, 0, 5, 0));
		
		// The top area stacks the filter check box over the message label, which starts hidden.
		JPanel tp = PanelFactory.createVerticalPanel(PanelFactory
				.createStackedPanel(new JComponent[] {
						filterPanel.getComponent(), messageLabel
				}));
		
		mainPanel.add(tp, "North");
		
		mainPanel.add(centerPanel,"Center");
		
		mainPanel.add(rightPanel, BorderLayout.EAST);

		// With both toggles cleared, this first call places only the alarms table in the center.
		this.updateDetailLayout();
	}

	/**
	 * Dispatches on the event source; a source not listed here is ignored.
	 */
	public final void actionPerformed(ActionEvent e)
	{
		Object src = e.getSource();
		
		if (src == alarmDetailToggle || src == occurrenceDetailToggle)
		{
			// The layout is rebuilt first and the RefreshRunnable queued after it, so the refresh
			// runs once this event is done.
			updateDetailLayout();
			
			SwingUtilities.invokeLater(
					
					new RefreshRunnable(this)
					
				);
		}
		else if (src == alarmsPrevButton)
		{
			// Clearing the toggle in code and rebuilding here closes the alarm detail view.
			alarmDetailToggle.setSelected(false);
			updateDetailLayout();
		}
		else if (src == occurrencesPrevButton)
		{
			occurrenceDetailToggle.setSelected(false);
			updateDetailLayout();
		}
		else if (src == showAllAlarmsCheckBox)
		{
			// A new filter object replaces the shared one: a selected box gives
			// ShowAllFilter(false), a cleared box ShowAllFilter(true).
			showAllValue.update(
					new ShowAllFilter(
							!showAllAlarmsCheckBox.isSelected()
							));
			
			scheduleHelpRefresh();
		}
		else if (src == showAllCheckBox)
		{
			// The value is only stored for later panels; selectAllAlarms reads the check box
			// itself.
			asAtFlag = showAllCheckBox.isSelected();
		}
	}

	/**
	 * Each call queues a separate HelpRefresher for this panel on the event thread.
	 */
	private void scheduleHelpRefresh()
	{
		SwingUtilities.invokeLater(
				new HelpRefresher(this)
			);
	}
	
	/**
	 * Binds a label to the source with the given binder and a NamedItemUpdater; used for both
	 * heading labels.
	 */
	private void bindLabel(final ValueSource2 source,
			final ShowingBinder binder, final JLabel label) {

		binder.bindAll(new Observable[] { source }, label,
				new NamedItemUpdater(this, source));
	}
	
	/**
	 * Creates the alarm table view with its columns, sorted by column 5.
	 */

	private Callback createAlarmTable(Table tableModel)
	{
		// This local shares the field's name; the method builds both the main and the occurrences
		// views, and the caller assigns the result.
		final Callback    alarmsTable = new Callback(null, tableModel, true, 0, true, true);
		
		// Columns go in this order: index, title, ack, time, state, name, source, detail, then the
		// KeyComparator entry; of the cells built here, only title, time, state and source call
		// sortable().
		alarmsTable.addColumn(new EditableTableCell(Messages.indexLabel.format(new String[0]), AlarmPublisher.zeroFlag, false).setWidth(85, false));
				
		alarmsTable.addColumn(new EditableTableCell("", AlarmPublisher.titleColumn).sortable().setWidth(20, false));
		
		alarmsTable.addColumn(AlarmPublisher.ackColumn);
		
		alarmsTable.addColumn(new EditableTableCell("", AlarmPublisher.timeColumn).sortable().setWidth(20, false));
		
		alarmsTable.addColumn(new BooleanColumn("", AlarmPublisher.stateColumn, (byte) 0).sortable().setWidth(20, false));
		
		alarmsTable.addColumn(new EditableTableCell(LocalizedText.nameTitle.format(new String[0]), AlarmPublisher.nameColumn, false).setWidth(140, true));
		
		alarmsTable.addColumn(new EditableTableCell(LocalizedText.sourceLabel.format(new String[0]), AlarmPublisher.sourceColumn, false, new SourceRenderer(), true).sortable().setWidth(140, true));
		
		alarmsTable.addColumn(new EditableTableCell(Messages.detailLabel.format(new String[0]), AlarmPublisher.detailColumn, false).setWidth(100, false));
		
		alarmsTable.addColumn(new KeyComparator(this));
		
		// finish runs after the last column is added and before the sort is set.
		alarmsTable.finish();
		
		// The sort is set by position, so adding or moving a column earlier in this list can
		// change which column it sorts.
		alarmsTable.sortBy(5);
		
		return alarmsTable;
	}
	
	/**
	 * Rebuilds the center from the two toggles: neither shows the table alone, one shows the table
	 * split over that panel, and both nest the table-over-alarm-detail split as the top of a split
	 * over the occurrence detail.
	 */
	private void updateDetailLayout()
	{
        final boolean    showAlarmDetail = alarmDetailToggle.isSelected();
        final boolean    showOccurrence = occurrenceDetailToggle.isSelected();
        
        // Clearing first frees the reused table and panels for the new split panes; the revalidate
        // at the end makes Swing lay out the new children.
        centerPanel.removeAll();
        
        if (showAlarmDetail && showOccurrence)
        {
        	final JSplitPane    alarmSplit = createSplitPane(alarmsTable.getComponent(), alarmDetailPanel);
        	final JSplitPane    occurrenceSplit = createSplitPane(alarmSplit, occurrenceDetailPanel);

        	// Added with no constraint, which BorderLayout places in the center, like the other
        	// cases.
        	centerPanel.add(occurrenceSplit);
        }
        else if (showAlarmDetail)
        {
        	final JSplitPane    split = createSplitPane(alarmsTable.getComponent(), alarmDetailPanel);
        	
        	centerPanel.add(split, "Center");
        }
        else if (showOccurrence)
        {
        	final JSplitPane  	split =
    		createSplitPane(alarmsTable.getComponent(), occurrenceDetailPanel);

        	centerPanel.add(split, "Center");
        }
        else
        {
        	centerPanel.add(alarmsTable.getComponent(), "Center");
        }
        
        centerPanel.revalidate();
	}
	
	/**
	 * Builds a vertical split with left on top and right below; a resize weight of 0.8 gives the
	 * top 80 of every 100 extra pixels and the bottom 20.
	 */
	private static JSplitPane createSplitPane(final JComponent left,
			final JComponent right) {
		JSplitPane splitPane = new JSplitPane(JSplitPane.VERTICAL_SPLIT, left, right);
		splitPane.setOneTouchExpandable(false);
		splitPane.setBorder(null);
		splitPane.setResizeWeight(0.8);
		return splitPane;
	}
	
	/**
	 * Writes alarmsTable's rows to f as CSV: a title, two blank rows, date, time, site, radio and
	 * current point, two blank rows, an eight-column header, then one line per row; any exception,
	 * including a failed cast, passes to the caller.
	 */
	private void exportReport(
			final File f,
			final ValueSource2 radio,
			final ValueSource2 site )
	
	throws IOException
	{
		ContextValidator.requireNonNull(f);

		final CsvExporter2    out = new CsvExporter2();
		
		final List  	  rows = alarmsTable.getRows();

		out.addRow(new Object[] {Messages.reportTitle.format(new String[0])});
		
		out.addRow(new Object[0]);
		out.addRow(new Object[0]);
		// Date and time use the default locale with medium and full styles.
		out.addRow(new Object[] {Messages.dateLabel.format(new String[0]), DateFormat.getDateInstance(DateFormat.MEDIUM).format(new Date(System.currentTimeMillis()))});
		out.addRow(new Object[] {Messages.timeLabel.format(new String[0]), DateFormat.getTimeInstance(DateFormat.FULL).format(new Date(System.currentTimeMillis()))});
		out.addRow(new Object[] {Messages.radioPortLabel.format(new String[0]), site.getValue()});

		out.addRow(new Object[] {Messages.rapidTcLabel.format(new String[0]), radio.getValue()});
		
		out.addRow(new Object[] {Messages.qhourLabel.format(new String[0]), ConnectionManager.getInstance().getCurrentPoint()});
		out.addRow(new Object[0]);
		
		out.addRow(new Object[0]);
		out.addRow(new String[] {"INDEX", Messages.titleHeader.format(new String[0]), LocalizedText.stateUpper.format(new String[0]), LocalizedText.severityUpper.format(new String[0]), LocalizedText.upperName.format(new String[0]), "DATE/TIME", Messages.detailLabel.format(new String[0]).toUpperCase(), LocalizedText.notesUpper.format(new String[0])});
		
		// Each line starts with its 1-based position, so the third row gets "3"; sourceColumn must
		// hold a ZonedDate, formatted with the given pattern in its own time zone, and stateColumn
		// a non-null String, or the export fails.
		for (int i = 0; i < rows.size(); i++)
		{
			final RowMap	pairs = (RowMap) rows.get(i);
			
			out.addRow(new Object[] {Integer.toString(i + 1), pairs.get( AlarmPublisher.zeroFlag), pairs.get( AlarmPublisher.titleColumn), pairs.get( AlarmPublisher.timeColumn), pairs.get( AlarmPublisher.nameColumn), LabelFormatter.format(((ZonedDate) pairs.get( AlarmPublisher.sourceColumn)).getDate(), "EE dd-MMM-yyyy  HH:mm:ss.SSS (z)", ((ZonedDate) pairs.get( AlarmPublisher.sourceColumn)).getTimeZone(), false), pairs.get( AlarmPublisher.detailColumn),
					 (  !( (String) pairs.get( AlarmPublisher.stateColumn)).equals("")   ? (String) pairs.get( AlarmPublisher.stateColumn)
										       		   : ""
					 																															 )});
		}
		
		out.exportTo(f);
		
		// Reached only after exportTo returns, so a failed write is not passed to
		// FileChoosers.remember.
		FileChoosers.remember(f);
	}

	/**
	 * Selects all rows of the alarm table when the selection has a value
	 * and the matching check box is set.
	 */
	
	static void selectAllAlarms(final AlarmHistoryPanel panel, final ValueSource2 selection)
	{
		// Acts only when the selection has a value and the check box is selected.
		if (selection.hasValue() && panel.showAllCheckBox.isSelected())
		{
			final JTable table = panel.alarmsTable.getTable();
			final List rows = panel.alarmsTable.getRows();
			// An empty table gives -1, and nothing is scrolled or selected.
			final int last = rows.size() - 1;
			
			if (last >= 0)
			{
				// Scrolls to the last row and then selects every row; with 4 rows, last is 3 and
				// rows 0 to 3 are selected.
				panel.alarmsTable.scrollToRow(last);
				table.getSelectionModel().setSelectionInterval(0, last);
			}
		}
	}
	
	/**
	 * Asks for a file and writes the alarm report to it.
	 */
	
	static void export(final AlarmHistoryPanel panel, final ValueSource2 radio, final ValueSource2 site)
	{
		// When this is null the chooser keeps its default directory.
		final File lastDirectory = FileChoosers.getLastDirectory();
		
		final JFileChooser chooser = new JFileChooser();
		chooser.setName("FileChooserDialog");
		chooser.resetChoosableFileFilters();
		chooser.setFileFilter(ExtensionFileFilter.CSV_FILTER);
		
		if (lastDirectory != null)
		{
			chooser.setCurrentDirectory(lastDirectory);
		}
		
		// Cancelling the dialog writes nothing.
		if (chooser.showSaveDialog(panel.mainPanel) == JFileChooser.APPROVE_OPTION)
		{
			final File selectedFile = chooser.getSelectedFile();
			
			try
			{
				panel.exportReport(selectedFile, radio, site);
			}
			catch (Exception e)
			{
				JOptionPane.showMessageDialog(panel.mainPanel,
						StringUtils2.wrap(new StringBuffer().append(Messages.exportFailedText.format(new String[0])).append('\n').append(e.getMessage())
						.toString(), 60, "\n"), Messages.errorTitle.format(new String[0]), JOptionPane.ERROR_MESSAGE);
			}
		}
	}
	
	/**
	 * Enables the help button when a help topic exists for the selected event.
	 */
	
	static void updateHelpButton(final AlarmHistoryPanel panel, final ValueSource2 selection)
	{
		final boolean helpSetExists = panel.helpSubsystem.doesHelpSetExist();
		String tooltip = LocalizedText.helpTooltipText.format(new String[0]);
		
		// With no value or an empty list, the help view, button and tooltip keep their earlier
		// state.
		if (selection.hasValue() && ((List) selection.getValue()).size() > 0)
		{
			// The first selected row's oidColumn must hold an EventRef; its OID is the help topic
			// looked up.
			final EventOID oid = ((EventRef) ((RowMap) ((List) selection.getValue()).get(0)).get(AlarmPublisher.oidColumn)).getOid();
			boolean hasTopic;
			
			// Three outcomes: topic found gives an empty message and hasTopic true; help set
			// without the topic gives noTopicText; no help set gives noHelpText.
			if (helpSetExists)
			{
				final String text = "";
				tooltip = LocalizedText.helpTooltipText.format(new String[0]);
				
				if (panel.helpSubsystem.doesTopicIdExist(oid))
				{
					hasTopic = true;
					panel.helpView.setMessage(text);
				}
				else
				{
					hasTopic = false;
					panel.helpView.setMessage(noTopicText);
				}
			}
			else
			{
				hasTopic = false;
				panel.helpView.setMessage(Messages.noHelpText.format(new String[0]));
			}
			
			// The help view is shown exactly when the button is disabled.
			panel.helpView.setVisible(!hasTopic);
			panel.exportButtonHolder.setEnabled(hasTopic);
			panel.exportButtonHolder.setToolTipText(tooltip);
		}
	}
	
	static void refreshAlarms(final AlarmHistoryPanel panel)
	{
		// Only the main view is refreshed here; occurrencesTable is untouched.
		panel.alarmsTable.refresh();
	}
	
	/**
	 * Puts the name of the selected alarm into the headings of the detail views.
	 */
	
	static void setSelectionTitle(final AlarmHistoryPanel panel, final String name)
	{
		// For a name of Link down, the heading reads the occurrences heading, then "Link down" in
		// quotes, then the suffix; the second label uses the description heading.
		panel.alarmsLabel.setText(new StringBuffer().append(Messages.occurrencesHeading.format(new String[0])).append(" \"").append(name).append("\" ")
				.append(Messages.headingSuffix.format(new String[0])).toString());
		panel.occurrencesLabel.setText(new StringBuffer().append(Messages.descriptionHeading.format(new String[0])).append(" \"").append(name).append("\" ")
				.append(Messages.headingSuffix.format(new String[0])).toString());
	}
	
	static void showHelp(final AlarmHistoryPanel panel, final EventOID oid)
	{
		// With a help set, the topic for the OID is shown; otherwise only the warning appears.
		if (panel.helpSubsystem.doesHelpSetExist())
		{
			panel.helpSubsystem.showEventOID(oid);
			return;
		}
		
		panel.helpSubsystem.showWarningMessage();
	}
	
	/**
	 * Builds the HTML description of the first selected alarm.
	 */
	
	static String describeSelection(final AlarmHistoryPanel panel, final ValueSource2 selection)
	{
		Iterator iterator;
		
		// The iterator is assigned only when the selection has a value, so a missing or empty list
		// returns noSelectionText.
		if (selection.hasValue() && (iterator = ((List) selection.getValue()).iterator()).hasNext())
		{
			final RowMap row = (RowMap) iterator.next();
			String icon;
			String notes;
			
			// Non-empty stateColumn text picks the notes icon and fills the notes cell; empty text
			// gives the no-notes icon and a blank cell.
			if (!((String) row.get(AlarmPublisher.stateColumn)).equals(""))
			{
				icon = HtmlBuilder.imageTag(Icons.notesIcon.get().getDescription());
				notes = (String) row.get(AlarmPublisher.stateColumn);
			}
			else
			{
				icon = HtmlBuilder.imageTag(Icons.noNotesIcon.get().getDescription());
				notes = "";
			}
			
			final HtmlBuilder html = new HtmlBuilder();
			html.openTable();
			html.addTitle("");
			html.addRow(new String[] {HtmlBuilder.cell(Messages.nameRowLabel.format(new String[0])), HtmlBuilder.emptyCell(),
					HtmlBuilder.cell((String) row.get(AlarmPublisher.nameColumn))});
			// The state row reads titleColumn as a StateValue and the severity row reads
			// timeColumn as a SeverityValue; a value of any other type throws a
			// ClassCastException.
			html.addRow(new String[] {HtmlBuilder.cell(LocalizedText.stateRowLabel.format(new String[0])),
					HtmlBuilder.cell(HtmlBuilder.iconTag(((StateValue) row.get(AlarmPublisher.titleColumn)).getIconPath())),
					HtmlBuilder.cell(((StateValue) row.get(AlarmPublisher.titleColumn)).getText())});
			html.addRow(new String[] {HtmlBuilder.cell(LocalizedText.severityRowLabel.format(new String[0])),
					HtmlBuilder.cell(HtmlBuilder.iconTag(((SeverityValue) row.get(AlarmPublisher.timeColumn)).getIconPath())),
					HtmlBuilder.cell(((SeverityValue) row.get(AlarmPublisher.timeColumn)).getText())});
			html.addRow(new String[] {HtmlBuilder.cell(LocalizedText.notesRowLabel.format(new String[0])), HtmlBuilder.cell(icon),
					HtmlBuilder.cell(notes)});
			html.addRow(new String[] {HtmlBuilder.cell(Messages.detailLabel.join()), HtmlBuilder.emptyCell(),
					HtmlBuilder.cell((String) row.get(AlarmPublisher.detailColumn))});
			// The table is closed and finished before toHtml renders it.
			html.closeTable();
			html.finish();
			return html.toHtml();
		}
		
		return Messages.noSelectionText.format(new String[0]);
	}
}

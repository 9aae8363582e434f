/*
 * For each item source, builds a linked set of views: an overview plot, a detail plot, a report
 * with config and list tabs, and a labelled slider. Each set is registered as one entry of a
 * selectable list. Showing an entry swaps its slider and overview plot into the top panel and its
 * report tabs into the bottom panel. The context and pricers arrays are read in lockstep, so
 * pricers needs at least as many entries as context.
 */
package unnamed;

import java.awt.BorderLayout;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import portal.ui.widgets.ShowingBinder;
import wmt.common.framework.UnitType;
import wmt.common.gui.views.ManagedPanel;
import wmt.common.gui.views.TimeScale;

public final class ParameterPanel
{
  /**
   * One shared calendar provider used by every component factory and formatter this class creates.
   */
  private final static CalendarProvider defaultStyle = new StartDateReader();

  final ViewSwitcherPanel contentTabs = new ViewSwitcherPanel();

  final JPanel topPanel = new JPanel(new BorderLayout());
  final JPanel bottomPanel = new JPanel(new BorderLayout());
  private JLabel messageLabel = new JLabel(LocalizedText.loadingDataPleaseWait.join(new String[0]));
  private ManagedPanel container = new ManagedPanel(new BorderLayout());
  SelectablePanelList tabbedPane = new SelectablePanelList();
  private UnitType progress;
 
  public ParameterPanel(ItemSource[] context, Pair2[] pricers, UnitType progress)
  {
    // The loading message starts hidden; setDetailVisible shows it.
    messageLabel.setVisible(false);
    this.progress = progress;
    for(int i = 0; i < context.length; i++) {

      // Create the plot panels.
      TrafficPanel master = 
        new TrafficPanel(context[i], 
              LinkPublisherBuilder.create(pricers[i], progress), 
               new ComponentFactory7(defaultStyle), 
               new ChartOptions(false, true, true, TimeScale.SINGLE_STEP_SCALE));
      ScrollableTimelinePanel masterPlot = master.getPlot();
      // The detail plot gets its own builder, made without the progress value, so its result
      // source can be bound separately.
      LinkPublisherBuilder oracle = 
         LinkPublisherBuilder.create(pricers[i]);
      TrafficPanel detail = 
        new TrafficPanel(context[i], 
               oracle,
                new ComponentFactory7(defaultStyle),
                new ChartOptions(true, true, false, TimeScale.DAY_SCALE));
      // Binds that builder's result source to the container through a ToggleAction that holds this
      // panel, the builder and the detail view.
      new ShowingBinder().bind(oracle.getResultSource(),
        this.container, new ToggleAction(this, oracle, detail));
      ScrollableTimelinePanel detailPlot = detail.getPlot();

      // Create the report panel.
      TrafficPanel report = new TrafficPanel(context[i], LinkPublisherBuilder.create(pricers[i], this.progress), new ComponentFactory7(defaultStyle), 
       new ChartOptions(false, false, true, TimeScale.SINGLE_STEP_SCALE));
      // Each call to createEditorFactory makes a new formatter, so the tabs and the slider never
      // share one.
      TabbedReportPane tabs = new TabbedReportPane(createEditorFactory(context[i]));
      tabs.addTab(Messages.configTabTitle.join(new String[0]), new ConfigPanel5(report.getSections()));
      tabs.addTab(Messages.listTabTitle.join(new String[0]), new SortedListView(context[i]));

      // Create the slider.
      ArrowControlPanel slider = new ArrowControlPanel(Messages.sliderLabel.join(new String[0]) + ":");
      slider.setLabelFormatter(createEditorFactory(context[i]));

      // Register the plots, report and slider together.
      tabbedPane.addItem(new RangeSynchronizer(masterPlot, detailPlot, tabs, slider),
                                 LinkPublisherBuilder.create(pricers[i], this.progress));
    }

    // Posted once, after every entry is added, with this panel as its target.
    tabbedPane.postEvent(new SelectionAction(this));
  }

  private static CalendarFormatter createEditorFactory(ItemSource iTable)
  {
    return new CalendarFormatter(defaultStyle, iTable,
           new SecondsDurationProvider());
  }

  public final void setDetailVisible(boolean visible)
  {
    messageLabel.setVisible(visible);
    // The message label and the content panel share one grid cell. true shows the message in place
    // of the content and also hides the item list; false reverses both.
    contentTabs.getContentPanel().setVisible(!visible);
    tabbedPane.getView().setVisible(!visible);
  }

  public final JComponent buildPanel(JComponent base)
  {
    ManagedPanel myPanel = new ManagedPanel(new FormLayout());
    myPanel.add(base, new wmt.common.gui.utilities.GridConstraints(0, 0).insets(0, 0, 0, 6).alignLeft().build());
    myPanel.add(messageLabel, new wmt.common.gui.utilities.GridConstraints(1, 0).insets(3, 0, 0, 6).alignLeft().alignTop().keepPreferredSize().build());
    // Spans two rows from cell (1,0), sharing that cell with the message label.
    myPanel.add(contentTabs.getContentPanel(), new wmt.common.gui.utilities.GridConstraints(1, 0).span(1, 2).insets(1, 0, 0, 0).fillBoth().build());
    myPanel.add(tabbedPane.getView(), new wmt.common.gui.utilities.GridConstraints(0, 1).insets(0, 0, 0, 6).fillHorizontal().build());
    // The spacer's small vertical weight gives row 2 the spare height instead of the item list.
    myPanel.add(new SpacerPanel(), new wmt.common.gui.utilities.GridConstraints(0, 2).weight(0.0, 0.001).build());
    return myPanel;
  }

  public final void scheduleRefresh()
  {
    // Defers the work to the Swing event thread through an OwnerRunnable for this panel.
    SwingUtilities.invokeLater(new OwnerRunnable(this));
  }

  public final void refreshTabs()
  {
    tabbedPane.startAll();
  }

  // Shows the slider, plot and report of the given item.
  final void showItem(RangeSynchronizer item)
  {
    // Each panel is emptied before its new children are added; validate and then repaint make
    // Swing lay out and draw them.
    topPanel.removeAll();
    topPanel.add(item.getSelectionSink().getComponent(), "North");
    topPanel.add(item.getLeftPanel(), "Center");
    topPanel.validate();
    topPanel.repaint();
    bottomPanel.removeAll();
    bottomPanel.add(item.getTarget().getHeader().getComponent(), "North");
    bottomPanel.add(item.getTarget().getComponent(), "Center");
    bottomPanel.validate();
    bottomPanel.repaint();
    // contentTabs is selected last, after both panels hold the new item's components.
    contentTabs.setModel(item);
  }
}

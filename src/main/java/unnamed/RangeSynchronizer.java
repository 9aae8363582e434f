/*
 * Keeps two scrollable timeline panels, an optional report pane and an optional arrow control
 * panel showing a consistent range and selection. The constructor installs key navigators and
 * forwarders on the panels and their range models, then resets both range and selection to empty.
 * applyRange and applySelection clip the interval to the right panel's context bounds and push it
 * to each view. notifyTarget picks what the pane shows, falling back from the given interval to
 * the left panel's current range and then to the full bounds.
 */
package unnamed;

import wmt.common.gui.views.Interval;

public final class RangeSynchronizer
{
  private final ScrollableTimelinePanel leftPanel;
  private final ScrollableTimelinePanel rightPanel;
  private final TabbedReportPane target;
  private final ArrowControlPanel selectionSink;
  private final ItemSource bounds;
  
  public RangeSynchronizer(final ScrollableTimelinePanel scrollview1, final ScrollableTimelinePanel scrollview2, final TabbedReportPane timelineview, final ArrowControlPanel rangemodel) {
    // Both panels are required and must share one context, which supplies the bounds used for
    // clipping and fallbacks; the pane and the control panel may be null.
    assert scrollview1 != null && scrollview2 != null;
    this.leftPanel = scrollview1;
    this.rightPanel = scrollview2;
    this.target = timelineview;
    this.selectionSink = rangemodel;
    assert scrollview2.getContext() == scrollview1.getContext();
    this.bounds = scrollview2.getContext();
    (this.leftPanel).addKeyListener(new ArrowKeyNavigator2(this.leftPanel));
    this.rightPanel.addKeyListener(new ArrowKeyNavigator2(this.rightPanel));
    this.rightPanel.getRightRange().addListener(new ViewRemoveForwarder(this));
    this.rightPanel.getLeftRange().addListener(new ViewAddForwarder(this));
    (this.leftPanel).addListener(new ViewChangeForwarder(this));
    (this.leftPanel).getLeftRange().addListener(new ViewEventForwarder(this));
    if (this.selectionSink != null) {
      this.selectionSink.fireChange(new ViewDeleteForwarder(this));
    }
    if (this.target != null) {
      this.target.addListener(new ViewUpdateForwarder(this));
    }
    // The range is set before the selection, so the last pane update comes from applySelection.
    this.applyRange(Interval.EMPTY);
    this.applySelection(Interval.EMPTY);
  }
    
  final void applySelection(final Interval rangespec) {
    final Interval clipped = this.clampToBounds(rangespec);
    // Both panels' left range models get the same clipped selection before the pane is updated.
    this.rightPanel.getLeftRange().setRange(clipped);
    (this.leftPanel).getLeftRange().setRange(clipped);
    this.notifyTarget(clipped);
  }
  
  final void applyRange(final Interval rangespec) {
    final Interval clipped = this.clampToBounds(rangespec);
    (this.leftPanel).applyRange(clipped);
    if (this.selectionSink != null) {
      // The control panel shows the clipped range when it is defined; otherwise it shows empty if
      // the bounds have zero length, else the full bounds. Example: bounds 10 to 50 and an
      // undefined range set the model to 10..50.
      if (clipped.isDefined()) {
        this.selectionSink.setModel(clipped);
      }
      else if (this.bounds.getStart() == this.bounds.getEnd()) {
        this.selectionSink.setModel(Interval.EMPTY);
      }
      else {
        this.selectionSink.setModel(new Interval(this.bounds.getStart(), this.bounds.getEnd()));
      }
    }
    this.rightPanel.getRightRange().setRange(clipped);
    // The pane follows the range only while the left panel has no defined selection, so an
    // existing selection keeps priority.
    if (!(this.leftPanel).getLeftRange().getRange().isDefined()) {
      this.notifyTarget(clipped);
    }
  }
  
  private Interval clampToBounds(final Interval rangespec) {
    // Clipping uses the right panel's context, which the constructor requires to be the same as
    // the left panel's.
    return rangespec.clip(this.rightPanel.getContext().getStart(), this.rightPanel.getContext().getEnd());
  }
  
  private void notifyTarget(final Interval source) {
    if (this.target == null) {
      return;
    }
    if (source.isDefined()) {
      this.target.setRange(source);
    }
    else if ((this.leftPanel).getCurrentRange().isDefined()) {
      this.target.setRange((this.leftPanel).getCurrentRange());
    }
    else {
      this.target.setRange(new Interval(this.bounds.getStart(), this.bounds.getEnd()));
    }
  }
  
  public final ScrollableTimelinePanel getLeftPanel() {
    return this.leftPanel;
  }
  
  public final ScrollableTimelinePanel getRightPanel() {
    return this.rightPanel;
  }
  
  public final TabbedReportPane getTarget() {
    return this.target;
  }
  
  public final ArrowControlPanel getSelectionSink() {
    return this.selectionSink;
  }
  
  public final void resetSelection() {
    // Clears range and then selection, in the same order as the constructor.
    this.applyRange(Interval.EMPTY);
    this.applySelection(Interval.EMPTY);
  }
  
  public final void refreshPanels() {
    this.rightPanel.refreshView();
    (this.leftPanel).refreshView();
  }
}

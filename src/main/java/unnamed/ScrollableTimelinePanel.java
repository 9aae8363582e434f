/*
 * Shows rows of ScaledLayout items over one ZoomModel, which holds the visible range, scale and
 * item count. A GridPanel sits in the centre, a MarkerPanel on the west and an optional header on
 * the north. The settings decide whether zoom-drag and scroll-drag handlers go on the view, and a
 * command delegate is always added. Scrolling and zooming end in applyRange, which updates the
 * zoom model, resizes the view's children, moves the selected column and tells each
 * ResultListener.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.Point;
import java.awt.event.MouseListener;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.Timer;

import portal.ui.widgets.ShowingBinder;
import wmt.common.app.IntervalScaler;
import wmt.common.gui.utilities.GridConstraints;
import wmt.common.gui.utilities.ZoomModel;
import wmt.common.gui.views.ResultListener;
import wmt.common.gui.views.Interval;
import wmt.common.gui.views.ManagedPanel;
import wmt.common.gui.views.MarkerPanel;
import wmt.common.gui.views.RotatedHeader;

public final class ScrollableTimelinePanel extends ManagedPanel {

	final GridPanel view;
	final ZoomModel zoomModel = new ZoomModel();
	/**
	 * ScaledLayout rows in the order addItem appended them; the same list is handed to the
	 * GridPanel.
	 */
	private final List items = new ArrayList();
	private final List listeners = new ArrayList();
	/**
	 * Restarted by drag moves that change the column; restartScrollTimer lowers its first delay to
	 * 100 ms, and stopScrolling sets it back to 500.
	 */
	final Timer scrollTimer = new Timer(500,new ActionHandler2(this));
	private boolean active;
	private MarkerPanel sidebar = new MarkerPanel();
	/**
	 * When set, the next applyRange gives the top header band the full context range and clears
	 * the flag.
	 */
	boolean pending;
	final ItemSource context;
	private TimelineSettings settings;
	private JComponent header;
	private ShowingBinder bindings = new ShowingBinder();
	/**
	 * The context's max minus min when a range was last applied; a change makes applyRange run
	 * even when the range is the same.
	 */
	private int lastSpan = 0;
	private DragZoomHandler dragHandler;
	private Point lastPoint;

	public ScrollableTimelinePanel(ItemSource itemSource, 
			TimelineSettings timelineSettings) {
		context = itemSource;
		settings = timelineSettings;
		view = new GridPanel(timelineSettings, zoomModel, items);
		for(int i = 0; i < items.size(); i++){
			addItem((ScaledLayout)items.get(i));
		}
		if(settings.isZoomable()){
			dragHandler = new DragZoomHandler(zoomModel, this);
			view.addMouseListener(dragHandler);
			view.addMouseMotionListener(dragHandler);
			updateDragHandler(false);
		} 
		if(settings.isScrollable()){
			DragScrollHandler dragScrollHandler;
			dragScrollHandler = new DragScrollHandler(zoomModel, this, 
					new ParamSetter(this));
			view.addMouseListener(dragScrollHandler);
			view.addMouseMotionListener(dragScrollHandler);
			view.addMouseWheelListener(dragScrollHandler);
		}
		
		MouseAdapterDelegate delegate = new MouseAdapterDelegate(
				new PortalCommands(this)
				);
		view.addMouseListener(delegate);
		view.addMouseMotionListener(delegate);
		view.addMouseWheelListener(delegate);
		
		setLayout(new BorderLayout());
		setBorder(BorderFactory.createLineBorder(Color.GRAY));
		add(sidebar,BorderLayout.WEST);
		add(view,BorderLayout.CENTER);
		bindings.bind(context, this, 
				new ReloadListener(this)
		);
		setFocusable(true);
	}
	public final void updateDragHandler(boolean sameInterval) {
		if (dragHandler == null) {
			return;
		}
		// true targets the bottom band and false the top band; only the false case sets the zoom
		// tooltip.
		if (sameInterval) {
			dragHandler.update(new ViewState(this,view.getHeaderBottom()));
		} else {
			dragHandler.update(new ViewState(this,view.getHeaderTop()));
		}
		if (settings.isTooltipEnabled() && (settings.isZoomable()) && (!sameInterval)) {
			view.setToolTipText(Messages.zoomTooltip.join(new String[0]));
		}
	}

	/**
	 * Listeners are registered on the view, not on this panel, so callers get the events the view
	 * receives.
	 */
	public final void addMouseListener(MouseListener listener) {
		view.addMouseListener(listener);
	}

	public final void addItem(ScaledLayout scaledLayout) {
		// Context and zoom model are applied before the panel is added; items.size() is read
		// before the append, so each item gets the next row index in the constraints.
		scaledLayout.applyContext(context);
		scaledLayout.applyStyle(zoomModel);
		view.add(scaledLayout.getPanel(),
		GridConstraints.create(0,items.size(),1,1,1.0D,scaledLayout
				.getBaseSize(),GridBagConstraints.NORTHWEST,GridBagConstraints.BOTH,GridConstraints.DEFAULT));
		items.add(scaledLayout);
	}

	public final ItemSource getContext() {
		return context;
	}
	public final void setSidebarModel(RotatedHeader rotatedHeader) {
		sidebar.addMarker(rotatedHeader);
	}

	private int getDragIndex() {
		return (lastPoint == null) ? 
				GridPanel.NO_SELECTION : zoomModel.indexAt(lastPoint.x);
	}
	private void applyViewportIndex(int index) {
		if(!active){
			return;
		}
		view.setSelectedColumn(index);
		view.fireColumnChanged(index);
	}
	private void setDragPoint(Point point) {
		lastPoint = point;
		int i = getDragIndex();
		// Moves within the same column only store the point; a new column is applied and the timer
		// is restarted.
		if(i != view.getSelectedColumn()){
			applyViewportIndex(i);
			restartScrollTimer();
		}
	}
	final int getItemCount() {
		return zoomModel.getItemCount();
	}

	public final void addListener(ResultListener rangeListener) {
		listeners.add(rangeListener);
	}

	public final RangeBandRenderer getLeftRange() {
		return view.getHeaderTop();
	}

	public final RangeBandRenderer getRightRange() {
		return view.getHeaderBottom();
	}

	private int pixelsFor(int point){
		// Scale times width minus scale times point, each rounded on its own: scale 2.5, width 100
		// and point 10 give 250 - 25 = 225.
		return Math.round(zoomModel.getScale() 
				* zoomModel.getWidth()) 
				- Math.round(zoomModel.getScale() * point);
	}

	public final void setZoomLevel(int param){
		if(param == zoomModel.getZoomLevel()){
			return;
		}
		zoomModel.setZoomLevel(param);
		repaint();
	}
	final void refreshItems(){
		Iterator iter = items.iterator();
		while(iter.hasNext()){
			ScaledLayout layout = (ScaledLayout)iter.next();
			layout.recalculate();
		}
	}

	final void restartScrollTimer(){
		if(!active){
			return;
		}
		// An active view is switched off, and the next firing comes after 100 ms instead of 500.
		if(view.isActive()){
			view.setActive(false);
			scrollTimer.setInitialDelay(100);
		}
		scrollTimer.restart();
	}

	public final void setVisible(boolean visible){
		super.setVisible(visible);
		if (!visible) {
			scrollTimer.stop();
		}
	}
	public final void applyRange(Interval newRange){
		requestFocusInWindow();
		int span = (context.getMax() - context.getMin());
		// A change is a range other than the current one that is non-empty, or any different range
		// while the full range isn't shown; an empty range while the full range shows counts as no
		// change.
		boolean outOfRange = (!newRange.equals(zoomModel.getCurrentRange())) 
				&& (newRange.isNonEmpty()
				|| (!createFullRange().equals(zoomModel.getCurrentRange())));
		boolean sameSpan = span == lastSpan;
		if (!outOfRange && sameSpan) {
			return;
		}
		boolean rangeDiffers = zoomModel.getCurrentRange().length() != newRange.length();
		// Children are refreshed when the range length changes or the context span shrank, and
		// below when the new range misses the top band's range.
		if(rangeDiffers || span < lastSpan){
			view.refreshChildren();
		}
		Interval intersection = newRange.intersect(view.getHeaderTop().getRange());
		if (!intersection.isNonEmpty()) {
			view.refreshChildren();
		}
		int firstPixel = pixelsFor(newRange.getStart());
		int secondPixel = pixelsFor(newRange.getStart());
		int needsMissingOffset = Math.round(zoomModel.getScale() / 2.0f);
		// Uses lastSpan before it is updated: current length 50, lastSpan 40 and scale 4 give 10;
		// with secondPixel 100 and offset round(4/2) = 2 the end pixel is 100 + 2 + 1 + 40 = 143,
		// or -143 for -100.
		int rangeviewDiffer = Math.max(0, zoomModel.getCurrentRange().length() - lastSpan);
		int pointTwo = (secondPixel > 0) ? 
				(secondPixel + needsMissingOffset + 1 + (int)Math.ceil(rangeviewDiffer * zoomModel.getScale())) 
				: (secondPixel - needsMissingOffset - 1 - (int)Math.ceil(rangeviewDiffer * zoomModel.getScale()));
		
		lastSpan = span;
		// An empty range shows the whole context, min to max.
		if(newRange.isNonEmpty()){
			zoomModel.applyRange(newRange);
		} else {
			zoomModel.applyRange(createFullRange());
		}
		view.resizeChildren(firstPixel,pointTwo);
		if (pending) {
			pending = false;
			Interval full = createFullRange();
			view.getHeaderTop().setRange(full);
		}
		// Runs after the zoom model update, so the drag point maps to an index in the new range.
		applyViewportIndex(getDragIndex());
		// Listeners get newRange as passed, even an empty one for which the full range was
		// applied.
		for (Iterator it = listeners.iterator(); it.hasNext(); ) {
			ResultListener l = (ResultListener)it.next();
			l.accept(newRange);
		}
	}
	final Interval createFullRange() {
		return new Interval(context.getMin(), context.getMax());
	}
	public final Interval getCurrentRange(){
		return zoomModel.getCurrentRange();
	}

	public final void setContentVisible(boolean visible){
		view.setVisible(visible);
		sidebar.setVisible(visible);
	}

	public final void setHeaderComponent(JComponent newHeader){
		if(null != header){
			remove(header);
		}
		header = newHeader;
		if(null != header){
			add(header,BorderLayout.NORTH);
		}
		validate();
	}
	public final void setActive(boolean flag) {
		active = flag;
	}

    public final void refreshView() {
        view.refreshChildren();
        repaint();
        refreshItems();
    }

	void activateView() {
		view.setActive(true);
	}

	void setItemCount(int count) {
		if (count != zoomModel.getItemCount()) {
			// When the view ends at the last item, the children are refreshed before the count
			// changes; a count of 100 with last index 99 qualifies.
			if (zoomModel.getLastIndex() == zoomModel.getItemCount() - 1) {
				view.refreshChildren();
				repaint();
			}
			zoomModel.setItemCount(count);
		}
	}

	void clearDragPoint() {
		setDragPoint(null);
	}

	void stopScrolling() {
		view.setActive(false);
		scrollTimer.stop();
		scrollTimer.setInitialDelay(500);
	}

	void moveDragPoint(Point point) {
		setDragPoint(point);
	}

	void scrollBy(int delta) {
		Interval current = zoomModel.getCurrentRange();
		int length = current.length();
		// The start is clamped to 0..itemCount - length, and 0 wins when the range is longer than
		// the items: start 90, length 20, 100 items and delta 5 give min(95, 80) = 80.
		int start = Math.max(0, Math.min(current.getStart() + delta, getItemCount() - length));
		applyRange(new Interval(start, start + length));
	}

	void zoomAt(int x, float factor) {
		// The range is scaled by factor around the index under x, then clipped to 0..itemCount, so
		// -3..40 becomes 0..40.
		Interval range = IntervalScaler.scale(zoomModel.getCurrentRange(), zoomModel.indexAt(x), factor);
		if (range.length() > zoomModel.getItemCount()) {
			range = new Interval(0, zoomModel.getItemCount());
		}
		if (range.getStart() < 0) {
			range = new Interval(0, range.getEnd());
		}
		if (range.getEnd() > zoomModel.getItemCount()) {
			range = new Interval(range.getStart(), zoomModel.getItemCount());
		}
		// ranges shorter than five items are not applied
		if (range.length() >= 5) {
			applyRange(range);
		}
	}

	/** Shows or hides the chart content, as setContentVisible. */
	public final void setToggled(boolean toggled) {
		setContentVisible(toggled);
	}

	/** Starts the scroll timer, as restartScrollTimer. */
	static void startScroll(ScrollableTimelinePanel panel) {
		panel.restartScrollTimer();
	}

	static void stopScroll(ScrollableTimelinePanel panel) {
		panel.stopScrolling();
	}

	static void setDragPoint(ScrollableTimelinePanel panel, Point point) {
		panel.setDragPoint(point);
	}

	/** The scroll timer's action: the view becomes active. */
	static void activateView(ScrollableTimelinePanel panel) {
		panel.activateView();
	}

	/** The context's items changed: the view shows that many. */
	static void setItemCount(ScrollableTimelinePanel panel, int count) {
		panel.setItemCount(count);
	}

	/** Scrolls so that the shown range starts at the given index. */
	static void scrollTo(ScrollableTimelinePanel panel, int index) {
		// The absolute index becomes a delta, so the clamping in scrollBy applies.
		panel.scrollBy(index - panel.getCurrentRange().getStart());
	}

	static void zoomAt(ScrollableTimelinePanel panel, int x, float factor) {
		panel.zoomAt(x, factor);
	}

	/**
	 * The header band that a drag on the view selects a range in: the top band (the selection)
	 * or, while the split view shows, the bottom one (the range); the band's listeners pass the
	 * choice on.
	 */
	static final class ViewState {
		private final ScrollableTimelinePanel panel;
		private final RangeBandRenderer band;

		ViewState(ScrollableTimelinePanel panel, RangeBandRenderer band) {
			this.panel = panel;
			this.band = band;
		}

		/** Shows the range in the band and tells its listeners. */
		final void select(Interval range) {
			band.setRange(range);
			panel.repaint();
		}
	}
}

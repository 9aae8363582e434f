package unnamed;

import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;
import javax.swing.event.MouseInputAdapter;

import wmt.common.gui.utilities.ZoomModel;
import wmt.common.gui.views.Interval;

/**
 * Zooms a timeline by dragging: the columns between the press and the release become the shown
 * range. A double click shows the full range again.
 */
final class DragZoomHandler extends MouseInputAdapter
{
	private final ZoomModel zoomModel;
	private final ScrollableTimelinePanel panel;
	private int startIndex = -1;
	/** The band a drag selects in; while none is set, the drag zooms the panel. */
	private ScrollableTimelinePanel.ViewState target;

	DragZoomHandler(ZoomModel zoomModel, ScrollableTimelinePanel panel)
	{
		this.zoomModel = zoomModel;
		this.panel = panel;
	}

	/** Makes the band of the state the one that later drags select in. */
	final void update(ScrollableTimelinePanel.ViewState state)
	{
		target = state;
	}

	public final void mousePressed(MouseEvent e)
	{
		startIndex = SwingUtilities.isLeftMouseButton(e) ? zoomModel.indexAt(e.getX()) : -1;
	}

	public final void mouseReleased(MouseEvent e)
	{
		if (startIndex < 0)
		{
			return;
		}
		int endIndex = zoomModel.indexAt(e.getX());
		int first = Math.min(startIndex, endIndex);
		int last = Math.max(startIndex, endIndex);
		startIndex = -1;
		if (first != last && first >= 0 && target != null)
		{
			target.select(new Interval(first, last + 1));
		}
		else if (first != last && first >= 0)
		{
			panel.applyRange(new Interval(first, last + 1));
		}
	}

	public final void mouseClicked(MouseEvent e)
	{
		if (SwingUtilities.isLeftMouseButton(e) && e.getClickCount() == 2)
		{
			panel.applyRange(panel.createFullRange());
		}
	}
}

package unnamed;

import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;

import javax.swing.SwingUtilities;
import javax.swing.event.MouseInputAdapter;

import wmt.common.gui.utilities.ZoomModel;
import wmt.common.gui.views.Interval;

/**
 * Scrolls a zoomed timeline: dragging with the left button moves the shown range with the mouse,
 * and the wheel moves it one column for each notch.
 */
final class DragScrollHandler extends MouseInputAdapter
{
	private final ZoomModel zoomModel;
	private final ScrollableTimelinePanel panel;
	private final ParamSetter setter;
	private int pressIndex = -1;
	private int startIndex;

	DragScrollHandler(ZoomModel zoomModel, ScrollableTimelinePanel panel, ParamSetter setter)
	{
		this.zoomModel = zoomModel;
		this.panel = panel;
		this.setter = setter;
	}

	private int currentStart()
	{
		Interval range = zoomModel.getCurrentRange();
		return range == null ? 0 : range.getStart();
	}

	public final void mousePressed(MouseEvent e)
	{
		if (!SwingUtilities.isLeftMouseButton(e))
		{
			pressIndex = -1;
			return;
		}
		pressIndex = zoomModel.toIndex(e.getX());
		startIndex = currentStart();
	}

	public final void mouseDragged(MouseEvent e)
	{
		if (pressIndex < 0)
		{
			return;
		}
		// Dragging to the right shows earlier columns, as if the timeline were pulled along.
		int shift = pressIndex - zoomModel.toIndex(e.getX());
		if (shift != 0)
		{
			setter.setIndex(Math.max(0, startIndex + shift));
		}
	}

	public final void mouseReleased(MouseEvent e)
	{
		pressIndex = -1;
	}

	public final void mouseWheelMoved(MouseWheelEvent e)
	{
		setter.setIndex(Math.max(0, currentStart() + e.getWheelRotation()));
	}
}

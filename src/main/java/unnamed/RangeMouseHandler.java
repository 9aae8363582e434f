/*
 * Lets the user choose a contiguous range of indexes on a horizontal axis by dragging, move an
 * existing range by dragging it inside the top 12-pixel strip, or resize it from either edge.
 * mousePressed picks the mode and fixes the anchor, plus startLow and startHigh when moving.
 * mouseDragged, mouseExited and mouseReleased then write ranges through the selection model, and
 * mouseMoved only sets cursors. setSelection must be called before any mouse event, because every
 * hit test reads the selection's range.
 */
package unnamed;

import java.awt.Cursor;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

import javax.swing.JComponent;

import wmt.common.gui.utilities.ZoomModel;
import wmt.common.gui.views.Interval;

public final class RangeMouseHandler implements MouseListener, MouseMotionListener
{
	private ZoomModel model;
	private JComponent component;
	private RangeSelectionModel selection;
	private boolean dragging;
	private int anchor;
	private boolean moving;
	private int startLow;
	private int startHigh;

	private static final Cursor handCursor = Cursor.getPredefinedCursor(Cursor.HAND_CURSOR);
	private static final Cursor moveCursor = Cursor.getPredefinedCursor(Cursor.MOVE_CURSOR);
	private static final Cursor westCursor = Cursor.getPredefinedCursor(Cursor.W_RESIZE_CURSOR);
	private static final Cursor eastCursor = Cursor.getPredefinedCursor(Cursor.E_RESIZE_CURSOR);

	public RangeMouseHandler(ZoomModel model, JComponent component)
	{
		this.model = model;
		this.component = component;
	}

	public final void mousePressed(MouseEvent e)
	{
		// The press is ignored when the component is disabled, when there are fewer than two
		// samples, or when another listener has already consumed it.
		if (!component.isEnabled() || (model.getCount() <= 1) || e.isConsumed())
		{
			return;
		}
		component.requestFocusInWindow();
		// A press in the top strip outside the range does nothing.
		if (isOnTrackArea(e.getPoint()))
		{
			return;
		}
		boolean onSelection = isOnSelection(e.getPoint());
		boolean onStart = isOnStartHandle(e.getPoint());
		boolean onEnd = isOnEndHandle(e.getPoint());
		dragging = true;
		moving = false;
		// The anchor starts as the sample under the pointer; the branches below may replace it
		// with the fixed edge of the current range.
		anchor = model.indexAt(e.getX());

		if (onSelection)
		{
			moving = true;
			startLow = selection.getState().getRange().getStart();
			startHigh = selection.getState().getRange().getEnd();
		}
		else if (onStart)
		{
			// The range end is exclusive, so grabbing the start handle fixes the anchor at the
			// last included sample and the drag moves only the start.
			anchor = selection.getState().getRange().getEnd() - 1;
		}
		else if (onEnd)
		{
			// Grabbing the end handle fixes the anchor at the first sample, so the drag moves only
			// the end.
			anchor = selection.getState().getRange().getStart();
		}
		else
		{
			// A press anywhere else clears the range; if no drag makes it valid again,
			// mouseReleased selects just the anchor sample.
			selection.getState().setRange(Interval.EMPTY);
		}
		e.consume();
	}

	// The strip of the top 12 pixels, outside the selection
	private boolean isOnTrackArea(Point point)
	{
		return !isOnSelection(point) && (point.y <= 12);
	}

	private boolean isOnSelection(Point point)
	{
		// The hit area is the top 12 pixels between the pixel positions of the range's start and
		// end, widened by 2 pixels on each side.
		return point.y <= 12 &&
		       point.x >= model.positionOf((float) selection.getState().getRange().getStart()) - 2 &&
		       point.x <= model.positionOf((float) selection.getState().getRange().getEnd()) + 2;
	}

	private boolean isOnStartHandle(Point point)
	{
		return selection.getState().getRange().isValid() &&
		       isNearBoundary(selection.getState().getRange().getStart(), point.x);
	}

	private boolean isOnEndHandle(Point point)
	{
		return selection.getState().getRange().isValid() &&
		       isNearBoundary(selection.getState().getRange().getEnd() - 1, point.x);
	}

	private boolean isNearBoundary(int sample, int pixel)
	{
		// True when the pixel lies in the cell of the given sample, from its position to the next
		// sample's position, with 2 pixels of slack on each side.
		return pixel >= model.positionOf((float) sample) - 2 &&
		       pixel <= model.positionOf((float) (sample + 1)) + 2;
	}

	public final void mouseClicked(MouseEvent e)
	{
		// A double click selects everything when there are at least two samples.
		if (e.getClickCount() > 1 && model.getCount() > 1)
		{
			selection.selectAll();
		}
	}

	public final void mouseEntered(MouseEvent e) { }

	public final void mouseExited(MouseEvent e)
	{
		if (dragging)
		{
			if (e.getX() < 0)
			{
				// Leaving the left edge during a drag selects from Integer.MIN_VALUE up to and
				// including the anchor; leaving the right edge selects from the anchor to
				// Integer.MAX_VALUE.
				selection.select(Integer.MIN_VALUE, anchor + 1);
			}
			else if (e.getX() > component.getWidth())
			{
				selection.select(anchor, Integer.MAX_VALUE);
			}
		}
	}

	public final void mouseReleased(MouseEvent e)
	{
		if (dragging)
		{
			if (!selection.getState().getRange().isValid())
			{
				selection.select(anchor, anchor + 1);
			}
		}
		dragging = false;
	}

	public final void mouseDragged(MouseEvent e)
	{
		if (dragging)
		{
			int index = model.indexAt(e.getX());
			if (moving)
			{
				// A move shifts both saved edges by the sample offset from the press point. For
				// example, a press at 5 on the range 3..7 followed by a drag to 8 gives 6..10.
				int delta = index - anchor;
				selection.select(startLow + delta, startHigh + delta);
			}
			else if (anchor < index)
			{
				// A forward drag includes the sample under the pointer because the end is
				// exclusive: anchor 2 dragged to 5 selects 2..6.
				index++;
				if (index - anchor < 1)
				{
					index = anchor + 1;
				}
				selection.select(anchor, index);
			}
			else
			{
				if (anchor + 1 - index + 1 < 1)
				{
					index = anchor + 1 - 1 + 1;
				}
				// A backward drag keeps the anchor by ending at anchor + 1: anchor 5 dragged to 2
				// selects 2..6.
				selection.select(index, anchor + 1);
			}
		}
	}

	public final void mouseMoved(MouseEvent e)
	{
		if (!dragging && !e.isConsumed())
		{
			// The cursor is a hand by default, a move cursor over the range or the top strip, and
			// a west or east resize cursor over the start or end handle.
			Cursor cursor = handCursor;
			if (isOnSelection(e.getPoint()) || isOnTrackArea(e.getPoint()))
			{
				cursor = moveCursor;
			}
			else if (isOnStartHandle(e.getPoint()))
			{
				cursor = westCursor;
			}
			else if (isOnEndHandle(e.getPoint()))
			{
				cursor = eastCursor;
			}
			if (cursor != null)
			{
				e.consume();
			}
			ColorBinder.setCursorOrDefer(component, cursor);
		}
	}

	public final void setSelection(RangeSelectionModel selection)
	{
		this.selection = selection;
	}
}

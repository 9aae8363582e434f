package wmt.common.gui.utilities;

import wmt.common.gui.views.Interval;

/**
 * The horizontal scale of a timeline: a run of items (index 0 to count - 1), each a slot of
 * getScale() pixels at the current zoom level, and the range of items currently shown. It maps
 * item positions to pixels and pixels back to items.
 */
public final class ZoomModel
{
	private int itemCount;
	private int zoomLevel = 1;
	private Interval currentRange = Interval.EMPTY;
	private int viewWidth;

	public int getItemCount() { return itemCount; }

	public int getCount() { return itemCount; }

	public void setItemCount(int itemCount) { this.itemCount = Math.max(0, itemCount); }

	public int getLastIndex() { return itemCount - 1; }

	/** The width of the whole run, in items. */
	public int getWidth() { return itemCount; }

	/** Keeps the width in pixels of the panel the items are last painted in. */
	public void setWidth(int viewWidth) { this.viewWidth = viewWidth; }

	public int getZoomLevel() { return zoomLevel; }

	/** The zoom level is the width of one item in pixels, at least 1. */
	public void setZoomLevel(int zoomLevel) { this.zoomLevel = Math.max(1, zoomLevel); }

	/** Pixels per item. */
	public float getScale() { return (float)zoomLevel; }

	public Interval getCurrentRange() { return currentRange; }

	public void applyRange(Interval range) { currentRange = range; }

	/** Whether there is anything to map: at least one item. */
	public boolean isValid() { return itemCount > 0; }

	/** The pixel of a (fractional) item position. */
	public int toPixel(float position) { return Math.round(position * getScale()); }

	public int positionOf(float position) { return toPixel(position); }

	/** The item position under the pixel, not clamped to the items. */
	public int toIndex(int pixel) { return (int)Math.floor(pixel / getScale()); }

	/** The item under the pixel, clamped to the items; -1 when there are none. */
	public int indexAt(int pixel)
	{
		if(itemCount == 0) { return -1; }
		return Math.max(0, Math.min(itemCount - 1, toIndex(pixel)));
	}
}

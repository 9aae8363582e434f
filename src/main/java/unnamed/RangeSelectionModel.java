package unnamed;

import wmt.common.gui.utilities.ZoomModel;
import wmt.common.gui.views.Interval;

/**
 * The selected range of indexes on a zoomable axis, kept in the band that draws it. Every
 * selection is clipped to the axis's samples, so selecting past either end stops at that end.
 */
public final class RangeSelectionModel
{
	private final RangeBandRenderer band;
	private final ZoomModel model;

	public RangeSelectionModel(RangeBandRenderer band, ZoomModel model)
	{
		this.band = band;
		this.model = model;
	}

	/** The band holding the selected range. */
	public final RangeBandRenderer getState()
	{
		return band;
	}

	/** Selects the indexes from start up to, not including, end. */
	public final void select(int start, int end)
	{
		band.setRange(new Interval(Math.min(start, end), Math.max(start, end)).clip(0, model.getCount()));
	}

	/** Selects every sample of the axis. */
	public final void selectAll()
	{
		select(0, model.getCount());
	}
}

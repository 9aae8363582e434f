package unnamed;

import wmt.common.gui.views.BandListener;
import wmt.common.gui.views.Interval;

/**
 * Repaints the grid when the range of one of its header bands changes.
 */
final class GridBandListener implements BandListener
{
    private final GridPanel grid;

    GridBandListener(GridPanel grid)
    {
        this.grid = grid;
    }

    public final void rangeChanged(Interval range)
    {
        grid.repaint();
    }
}

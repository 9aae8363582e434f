package unnamed;

import wmt.common.gui.views.ResultListener;
import wmt.common.gui.views.Interval;

/**
 * Repaints the grid when the range of one of its header bands changes.
 */
final class GridBandListener implements ResultListener
{
    private final GridPanel grid;

    GridBandListener(GridPanel grid)
    {
        this.grid = grid;
    }

    public final void accept(Interval range)
    {
        grid.repaint();
    }
}

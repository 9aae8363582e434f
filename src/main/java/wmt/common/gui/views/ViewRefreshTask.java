/*
 * Refresh task that asks its LegendPanel to regenerate its HTML each time getSources runs.
 */
package wmt.common.gui.views;

import unnamed.Refreshable3;

final class ViewRefreshTask implements Refreshable3
{

    ViewRefreshTask( final LegendPanel byLineLegendPanel )
    {
        lineLegendPanel = byLineLegendPanel;
    }

    public void getSources()
    {
        lineLegendPanel.updateHtml();
    }

    private LegendPanel lineLegendPanel;
}

/*
 * Each refresh calls ProblemIndicatorPanel.doRefreshIndicator on the panel given at construction.
 */
package wmt.common.gui.views;

import unnamed.Refreshable3;

final class TitleUpdateTask implements Refreshable3
{
    public final void getSources()
    {
        ProblemIndicatorPanel.doRefreshIndicator(dialog);
    }

    TitleUpdateTask(ProblemIndicatorPanel problemindicatorpanel)
    {
        dialog = problemindicatorpanel;
    }

    private ProblemIndicatorPanel dialog;
}

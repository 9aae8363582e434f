/*
 * Shows the target component only while the selection source holds a non-null StatusLevel that
 * reports itself interactive. No value, a null value or a non-interactive level hides it. The
 * builder is then asked to refresh, and getSources does all of this work despite its name.
 */
package unnamed;

import javax.swing.JComponent;

import portal.publishers.ValueSource2;

final class VisibilityUpdater implements Refreshable3
{
    VisibilityUpdater(GridPanelBuilder gridpanelbuilder, ValueSource2 ypublisher, JComponent jcomponent)
    {
        owner = gridpanelbuilder;
        selection = ypublisher;
        target = jcomponent;
    }


    public final void getSources()
    {
        if (selection.hasValue())
        {
            StatusLevel level = (StatusLevel)selection.getValue();
            target.setVisible(level != null && level.isInteractive());
        } else
        {
            target.setVisible(false);
        }
        owner.refresh();
    }


    private ValueSource2 selection;
    private JComponent target;
    private GridPanelBuilder owner;
}

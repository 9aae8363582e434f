/*
 * Each time getSources runs, shows the owner's flowPanel when any of three Boolean sources holds
 * true and hides it otherwise.
 */
package wmt.common.gui.views;

import portal.publishers.ValueSource2;

import unnamed.Refreshable3;

final class PanelVisibilityUpdater
    implements Refreshable3
{
    PanelVisibilityUpdater(LinkConfigPanel owner,
                           ValueSource2 to1,
                           ValueSource2 to2,
                           ValueSource2 to3)
    {
        _owner = owner;
        _to1 = to1;
        _to2 = to2;
        _to3 = to3;
    }

    public final void getSources()
    {
        // A source without a value counts as false and the checks stop at the first true; e.g. to1
        // empty, to2 false, to3 true shows the panel, while all three empty hides it.
        if((_to1.hasValue() && ((Boolean)_to1.getValue()).booleanValue()) ||
           (_to2.hasValue() && ((Boolean)_to2.getValue()).booleanValue()) ||
           (_to3.hasValue() && ((Boolean)_to3.getValue()).booleanValue()))
        {
            _owner.flowPanel.setVisible(true);
            return;
        } else
        {
            _owner.flowPanel.setVisible(false);
            return;
        }
    }

    private ValueSource2 _to1;
    private ValueSource2 _to2;
    private ValueSource2 _to3;
    private LinkConfigPanel _owner;
}

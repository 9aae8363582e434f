/*
 * On each refresh, shows or hides the first two fields of a LinkConfigPanel together, following
 * one Boolean source.
 */
package wmt.common.gui.views;

import portal.publishers.ValueSource2;

import unnamed.Refreshable3;

final class PairVisibilityUpdater
    implements Refreshable3
{
    PairVisibilityUpdater(LinkConfigPanel owner, ValueSource2 enabledSource)
    {
        _owner = owner;
        _enabledSource = enabledSource;
    }

    public final void getSources()
    {
        // A source with no value counts as false, so both fields stay hidden until it holds true.
        boolean flag = _enabledSource.hasValue() && ((Boolean)_enabledSource.getValue()).booleanValue();
        _owner.fields[0].getComponent().setVisible(flag);
        _owner.fields[1].getComponent().setVisible(flag);
    }

    private ValueSource2 _enabledSource;
    private LinkConfigPanel _owner;
}

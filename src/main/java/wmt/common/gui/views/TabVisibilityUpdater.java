/*
 * Each time getSources runs, adds or removes the owner's centerPanel as the tab titled
 * LinkConfigPanel.title, following a Boolean source.
 */
package wmt.common.gui.views;

import portal.publishers.ValueSource2;

import unnamed.Refreshable3;

final class TabVisibilityUpdater
    implements Refreshable3
{
    TabVisibilityUpdater(LinkConfigPanel owner, ValueSource2 source)
    {
        _owner = owner;
        _source = source;
    }

    public final void getSources()
    {
        // When the source has no value, the tabs are left as they are.
        if(!_source.hasValue()) {
            return;
        }
        try
        {
            if(!((Boolean)_source.getValue()).booleanValue())
            {
                _owner.tabs.remove(_owner.centerPanel);
                return;  // remove tab, done
            }
            // Looking the tab up by title means a repeated true value never adds a second copy.
            if(_owner.tabs.indexOfTab(LinkConfigPanel.title) != -1) {
                return;  // tab already present
            }
            _owner.tabs.addTab(LinkConfigPanel.title, _owner.centerPanel);
        }
        catch(ClassCastException _ex) {
            // A value that is not a Boolean is handled like false, so the tab is removed.
            _owner.tabs.remove(_owner.centerPanel);
        }
    }

    private ValueSource2 _source;
    private LinkConfigPanel _owner;
}

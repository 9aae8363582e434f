/*
 * Callback that receives the identifier of the screen whose configuration changed.
 */
package wmt.common.gui.views;

import unnamed.ScreenIdentifier;

public interface ConfigChangeListener
{
    public abstract void onChange(ScreenIdentifier screenidentifier);
}

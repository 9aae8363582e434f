/*
 * Holds a screen object and a fixed-size path list built from the trailing arguments; e.g. new
 * ScreenPathEntry(s, a, b) gives path [a, b], and no extra arguments give an empty path.
 */
package wmt.common.gui.views;

import java.util.Arrays;
import java.util.List;

import unnamed.Expression;

public final class ScreenPathEntry
    implements Expression
{
    public ScreenPathEntry(Object obj, Object... aobj)
    {
        _screen = obj;
        _path = Arrays.asList(aobj);
    }

    public final Object getScreen()
    {
        return _screen;
    }

    public final List getPath()
    {
        return _path;
    }

    private final Object _screen;
    private final List _path;
}

/*
 * Converts a published integer code into the numeric code of its Mode's status, in one direction
 * only.
 */
package wmt.common.gui.views;

import unnamed.IntHolder;
import unnamed.Mode;

final class StatusCodeConverter implements portal.publishers.Converter
{
    public final Object forward(Object obj)
    {
        // forward is not expected to be called: it throws when assertions are enabled for
        // ProblemsView and otherwise returns null.
        if (!assertionsDisabled)
        {
            throw new AssertionError("Should not happen.");
        } else
        {
            return null;
        }
    }

    public final Object transform(Object obj)
    {
        IntHolder intholder = (IntHolder)obj;
        int statusCode = intholder.intValue();
        // The input must be an IntHolder; the result is the status code of the mode for that code,
        // not the code itself.
        Mode mode = Mode.fromCode(statusCode);
        return new Integer((mode.getStatus()).getCode());
    }

    StatusCodeConverter(ProblemsView problemsview)
    {
    }

    private static final boolean assertionsDisabled;
    private static final Class cachedClass;

    // Assertions follow the status setting of the owning view class
    static 
    {
        cachedClass = new ProblemsView[0].getClass().getComponentType();
        assertionsDisabled = !cachedClass.desiredAssertionStatus();
    }
}

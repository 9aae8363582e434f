/*
 * Keeps every error entry that is not Syncable, dropping sync requests; the constructor argument
 * is not stored.
 */
package portal.publishers;

import unnamed.ObjectFilter;

final class ExcludeSyncFilter
    implements ObjectFilter
{

    ExcludeSyncFilter(ForwardingOperand forwardingoperand)
    {
    }

    public final boolean applies(Object obj)
    {
        ErrorInfo errorinfo = (ErrorInfo)obj;
        return !(errorinfo instanceof Syncable);
    }
}

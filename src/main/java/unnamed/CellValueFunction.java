/*
 * Produces a table cell's text from a ProtectionInfo value. The evaluate arguments are ignored;
 * the source and scope given at construction decide the result. An enabled, shown plan gives its
 * active label when its second key is the context root, and its inactive label otherwise.
 */
package unnamed;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;
import wmt.common.framework.ProtectionType;

final class CellValueFunction
    implements Evaluator2
{
    private ValueSource2 source;
    private Scope context;

    CellValueFunction(ValueSource2 valuesource, Scope scope)
    {
        source = valuesource;
        context = scope;
    }

    public final Object evaluate(ValueSource2 valuesource[])
    {
        ProtectionInfo protectioninfo;
        ProtectionType protectionstate = (protectioninfo = (ProtectionInfo)source.getValue()).getPlan();
        // blank for disabled or suppressed plans, and for optional ones while the root is active
        if(protectioninfo.isEnabled() && !protectionstate.isSuppressed() && (!protectionstate.isOptional() || !context.getContext().getRoot().isActive()))
        {
            // Identity comparison with the context root picks the active label; any other second
            // key gets the inactive label.
            if(protectioninfo.getSecondKey() == context.getContext().getRoot())
                return protectionstate.getActiveLabel();
            return protectionstate.getInactiveLabel();
        }
        return "";
    }
}

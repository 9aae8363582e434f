/*
 * Component of UnitType.B that reports no channels at all.
 */
package wmt.common.framework;

import unnamed.InterfaceType;
import unnamed.ModelProvider2;
import unnamed.Scope;
import unnamed.ViewFactory2;

public final class LogicalInvalidProtectedComponent extends AbstractLogicalComponent
{
    private static final boolean assertionsOff;

    public LogicalInvalidProtectedComponent(String s, AddressedTarget addressedtarget, ViewFactory2 viewfactory2, ModelProvider2 modelprovider2, Scope scope) {
        super(s, addressedtarget, viewfactory2, modelprovider2, scope);
    }

    public final UnitType getType() {
        return UnitType.B;
    }

    /**
     * With a total of zero, no channel index is valid for the lookups below.
     */
    public final int getTotalChannelCount() {
        return 0;
    }

    /**
     * Any call is out of range: it throws when assertions are enabled and returns null otherwise;
     * getChannelName behaves the same way.
     */
    public final InterfaceType getChannelInterfaceType(int i) {
        if (!assertionsOff)
            throw new AssertionError();
        else
            return null;
    }

    public final String getChannelName(int i) {
        if (!assertionsOff)
            throw new AssertionError();
        else
            return null;
    }

    static
    {
        assertionsOff = !LogicalInvalidProtectedComponent.class.desiredAssertionStatus();
    }
}

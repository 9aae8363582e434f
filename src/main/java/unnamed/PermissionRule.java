/*
 * Grants a context when it passes isValid and is in the set published for the rule. matches throws
 * AssertionError when assertions are enabled and otherwise returns false. The default published
 * value is a lazy publisher over a PermissionEvaluator for the scope's factories.
 */
package unnamed;

import java.util.Set;

import portal.publishers.LazyPublisher;
import portal.publishers.PublishedValue2;
import portal.publishers.ValueSource2;
import wmt.common.framework.ContextId;

final class PermissionRule extends ContextSearchRule
{

    public final boolean matches(ContextId contextid, SlotProtectionManager slotprotectionmanager, Factories factories)
    {
        if(!assertionsDisabled)
            throw new AssertionError();
        else
            return false;
    }

    public final boolean accepts(ContextId contextid, SlotProtectionManager slotprotectionmanager, Factories factories, PublishedValue2 publishedvalue2)
    {
        if(!isValid(contextid, slotprotectionmanager, factories))
            return false;
        // The published value must be a ValueSource2 whose value is a Set; anything else throws
        // ClassCastException.
        ValueSource2 valuesource2 = (ValueSource2)publishedvalue2;
        Set set = (Set)valuesource2.getValue();
        return set.contains(contextid);
    }

    public final PublishedValue2 getDefaultRule(Scope scope)
    {
        Factories factories = Factories.forScope(scope);
        return new LazyPublisher(new PermissionEvaluator(this, factories, scope));
    }

    private static boolean assertionsDisabled;
    private static Class ruleClass;

    static 
    {
        // The assertion status is read from ContextSearchRule, not from this class.
        assertionsDisabled = !(ruleClass == null ? ruleClass = new ContextSearchRule[0].getClass().getComponentType() : ruleClass).desiredAssertionStatus();
    }
}

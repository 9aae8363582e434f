/*
 * A scope evaluator that builds a switch value through ValueSwitch.buildSwitch. It stores the
 * session, definition, property and index given at construction and reuses them on every call.
 */
package portal.publishers;

import unnamed.DottedValue;
import unnamed.Scope;
import unnamed.ValueEvaluator;
import wmt.common.framework.ContextId;
import syviza.definition.ObjectDef;

final class CallbackFactory
    implements ValueEvaluator
{

    CallbackFactory(ContextId contextid, ObjectDef objectdef, DottedValue dottedvalue, int i)
    {
        session = contextid;
        definition = objectdef;
        property = dottedvalue;
        index = i;
    }

    public final Object evaluate(Scope scope)
    {
        // Only the wrap manager comes from the scope passed in; the other four arguments are the
        // same on each call.
        return ValueSwitch.buildSwitch(scope.wrapManager(), session, definition, property, index);
    }

    private ContextId session;
    private ObjectDef definition;
    private DottedValue property;
    private int index;
}

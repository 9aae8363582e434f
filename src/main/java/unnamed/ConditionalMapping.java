/*
 * Pairs a condition with a mapping expression: applies evaluates the condition against a map of
 * values, and getMappedValue evaluates the mapping against the same map. Equality and hash codes
 * come from ReflectionUtil over this object's fields, and toString renders the pair as "condition
 * -> mapping".
 */
package unnamed;

import java.util.Map;

public final class ConditionalMapping
    implements Expression
{
    private final DisplayedExpression _condition;
    private final NamedExpression _to;

    public ConditionalMapping(DisplayedExpression condition, NamedExpression mapping)
    {
        _condition = condition;
        _to = mapping;
    }

    public final boolean equals(Object obj)
    {
        return ReflectionUtil.fieldsEqual(this, obj);
    }

    public final int hashCode()
    {
        return ReflectionUtil.computeHashCode(this);
    }

    public final boolean applies(Map values)
    {
        return _condition.evaluate(values);
    }

    public final IntHolder getMappedValue(Map values)
    {
        return _to.evaluate(values);
    }

    public final DisplayedExpression getCondition()
    {
        return _condition;
    }

    public final NamedExpression getMapping()
    {
        return _to;
    }

    public final String toString()
    {
        return (new StringBuffer()).append(_condition.getDisplayString()).append(" -> ").append(_to.getDisplayString()).toString();
    }

}

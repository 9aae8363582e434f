package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import portal.publishers.FunctionPublisher;
import portal.publishers.ValueSource2;

/**
 * An object filter that combines multiple filters together. If any of the
 * filters applies to a given object, this filter will apply.
 */
public final class CompositeFilter implements ObjectFilter, Expression
{
    /**
     * The list is public and mutable, and it takes part in equality, so changing it afterward also
     * changes equals and hashCode.
     */
    public final List _filters = new ArrayList();

    public CompositeFilter(ObjectFilter... filters)
    {
        _filters.addAll(Arrays.asList(filters));
    }

    public CompositeFilter(List filters)
    {
        _filters.addAll(filters);
    }

    @Override
    public final boolean equals(Object other)
    {
        return ReflectionUtil.fieldsEqual(this, other);
    }

    @Override
    public final int hashCode()
    {
        return ReflectionUtil.computeHashCode(this);
    }

    // Implementation of interface ObjectFilter

    @Override
    public final boolean applies(Object subject)
    {
        // Matching stops at the first filter that applies; with no filters, nothing applies.
        for (ObjectFilter _filter : (List<ObjectFilter>) _filters) {
            if (_filter.applies(subject))
                return true;
        }

        return false;
    }

    public static ValueSource2 create(ValueSource2... operands)
    {
        // The same operands are used both as the inputs of the operation and as the sources the
        // publisher watches.
        return new FunctionPublisher(new OperandListOperation(operands), operands);
    }
}

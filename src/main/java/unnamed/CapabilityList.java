package unnamed;

import portal.publishers.ValueSource2;
import syviza.definition.ObjectDef;

/**
 * The capabilities a source publishes as records: the object that names each record's type and
 * the object that holds its value, for a combiner to list and filter.
 */
final class CapabilityList
{
    final ValueSource2 source;
    final ObjectDef typeKey;
    final ObjectDef valueKey;

    CapabilityList(ValueSource2 source, ObjectDef typeKey, ObjectDef valueKey)
    {
        this.source = source;
        this.typeKey = typeKey;
        this.valueKey = valueKey;
    }
}

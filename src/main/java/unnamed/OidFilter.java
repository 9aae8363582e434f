/*
 * A table filter that keeps only values whose object reference in AlarmPublisher.severityColumn
 * has an OID found in the rows given at construction. The constructor gathers those OIDs into a
 * set once, so applies is a single hash lookup. equals and hashCode are delegated to
 * ReflectionUtil.
 */
package unnamed;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import portal.publishers.RowMap;
import portal.publishers.TableFilter;
import portal.publishers.ValueTable;
import wmt.common.framework.EventRef;

final class OidFilter implements Expression, TableFilter
{

    public OidFilter(List list)
    {
        _oids = new HashSet();
        for (Iterator iterator = list.iterator(); iterator.hasNext();)
        {
            RowMap rowmap = (RowMap)iterator.next();
            // Each row's severityColumn value must be a non-null ObjectReference; duplicate OIDs
            // collapse into a single set entry.
            _oids.add(((EventRef)rowmap.get(AlarmPublisher.severityColumn)).getOid());
        }

    }

    public final boolean equals(Object obj)
    {
        return ReflectionUtil.fieldsEqual(this, obj);
    }

    public final int hashCode()
    {
        return ReflectionUtil.computeHashCode(this);
    }

    public final boolean applies(ValueTable ValueTable1)
    {
        // The value checked must hold a non-null ObjectReference in the same column.
        EventRef reference = (EventRef)ValueTable1.getValue(AlarmPublisher.severityColumn);
        return _oids.contains(reference.getOid());
    }

    private final Set _oids;
}

package unnamed;

import java.util.ArrayList;
import java.util.List;

import portal.publishers.Operation;
import portal.publishers.PublishedValue2;
import portal.publishers.RowList2;

/**
 * The values of a column of rows as read under a state source: the values while the source is
 * active and without error, no values otherwise. An edited list is written back row by row.
 */
public final class StateSelector implements Operation
{
    private final RowList2 rows;
    private final StateSource state;

    public StateSelector(RowList2 rows, StateSource state)
    {
        this.rows = rows;
        this.state = state;
    }

    public final Object operate()
    {
        if (!state.isActive() || state.hasError())
        {
            return new ArrayList();
        }
        return rows.getValues();
    }

    public final PublishedValue2[] getOperands()
    {
        return new PublishedValue2[] { rows };
    }

    public final void inverse(Object edited)
    {
        List values = (List) edited;
        int count = Math.min(values.size(), rows.getRowCount());
        for (int i = 0; i < count; i++)
        {
            rows.setValue(i, values.get(i));
        }
    }
}

/*
 * Supplies choice candidates for a cell editor from an items source, screened by a filter source.
 * Nothing is returned until both sources have values. The model field must be set before
 * enumerateCandidates runs, because that method reads the model's rows.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import portal.publishers.ValueSource2;
import wmt.common.app.AppPreferences;

final class FilteredItemSource
    implements ChoiceSource
{

    private FilteredItemSource(ValueSource2 ypublisher, ValueSource2 ypublisher1, byte unused)
    {
        items = ypublisher;
        filter = ypublisher1;
    }


    /**
     * When debug preferences are off, every item passes. With debug on, a negative j tests each
     * item paired with null. Otherwise each item is tested paired with row j, and if the model has
     * no row j all items are kept.
     */
    public final Object[] enumerateCandidates(int i, int j)
    {
        List list = new ArrayList();
        List list1 = model.getRows();
        if (filter.hasValue() && items.hasValue())
        {
            for (Object obj : (List)items.getValue())
            {
                if (!AppPreferences.isDebugEnabled())
                {
                    list.add(obj);
                    continue;
                }
                if (j < 0)
                {
                    if (((ObjectFilter)filter.getValue()).applies(Pair.create(null, obj)))
                        list.add(obj);
                    continue;
                }
                if (list1.size() > j && !((ObjectFilter)filter.getValue()).applies(Pair.create(list1.get(j), obj)))
                    continue;
                list.add(obj);
            }

        }
        return list.toArray();
    }


    FilteredItemSource(ValueSource2 ypublisher, ValueSource2 ypublisher1)
    {
        this(ypublisher, ypublisher1, (byte)0);
    }


    private final ValueSource2 items;
    private final ValueSource2 filter;
    public ChoiceCellEditor model;
}

package unnamed;

import java.util.List;

import javax.swing.ListSelectionModel;

import portal.publishers.Evaluator2;
import portal.publishers.FunctionPublisher;
import portal.publishers.RowMap;
import portal.publishers.Table;
import portal.publishers.TableFilter;
import portal.publishers.ValueSource2;
import portal.publishers.ValueTable;

/**
 * A table view whose selected row drives other views: its filter publishes a TableFilter that
 * keeps, in any table, the rows with the key of a selected row.
 */
public final class TableController extends Callback
{
    private final FunctionPublisher filter;

    public TableController(Table model, CacheOptions options)
    {
        super(model, options);
        filter = new FunctionPublisher(getSelection(), new SelectedRowFilter());
    }

    /** Only the rows the filter accepts are shown. */
    public final void addFilter(PortalFilter2 rowFilter)
    {
        addPortalFilter(rowFilter);
    }

    /** The filter that keeps the rows whose key is that of a selected row. */
    public final FunctionPublisher getFilter()
    {
        return filter;
    }

    public final ListSelectionModel getRowSelection()
    {
        return getSelectionModel();
    }

    /** Turns the list of selected rows into a filter on the rows' keys. */
    static final class SelectedRowFilter implements Evaluator2
    {
        public final Object evaluate(ValueSource2[] sources)
        {
            return new KeyMatch((List) sources[0].getValue());
        }
    }

    /** Accepts a row whose key equals the key of one of the given rows. */
    static final class KeyMatch implements TableFilter
    {
        private final List rows;

        KeyMatch(List rows)
        {
            this.rows = rows;
        }

        public final boolean applies(ValueTable row)
        {
            Object key = row.getKey();
            for (int i = 0; key != null && rows != null && i < rows.size(); i++)
            {
                if (key.equals(((RowMap) rows.get(i)).get(Table.instanceColumn)))
                {
                    return true;
                }
            }
            return false;
        }
    }
}

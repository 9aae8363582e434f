/*
 * A sensor table model that keeps its rows sorted by a SensorComparator, which starts on the name
 * field. setRows copies and sorts the given list. setSelectedIndex maps a column index to a
 * comparator sort field and flips the direction when the same field is chosen again;
 * getSelectedIndex maps a field back to an index. A ModelChangeSorter holding this model listens
 * to the comparator's changes.
 */
package wmt.common.gui.views;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import wmt.common.components.SensorComparator;
import wmt.common.components.SensorTableModel;

public final class SortableTableModel extends SensorTableModel
{

    public SortableTableModel()
    {
      this.columnComparator = new SensorComparator( "name" );

				this.columnComparator.addModelChangeListener( new ModelChangeSorter( this ) );

    }

    public void setRows( final List rows )
    {
        // Copies the list so later changes to the caller's list don't reach the table, and sorts
        // it before firing.
        this.rows = new ArrayList( rows );
        Collections.sort( this.rows, columnComparator );
    fireTableDataChanged();
    }

    public void setSelectedIndex( final int index )
    {
        int mode;
        switch( index )
        {
        case 0:
            mode = 0;
            break;

        case 2:
            mode = 1;
            break;

        case 1:
            mode = 2;
            break;

        case 3:
            mode = 5;
            break;

        case 4:
            mode = 3;
            break;

        case 5:
        default:
            mode = 4;
            break;
        }
        // Choosing the current field again flips the direction, and a new field always starts with
        // ascending false. For example, choosing index 2 twice sets field 1 first with false, then
        // with true.
        boolean ascending =
            columnComparator.getSortField() == mode ? !columnComparator.isAscending() : false;
        columnComparator.setSort( mode, ascending );
        }

    public boolean isSelectable()
    {
        return columnComparator.isAscending();
    }

    public int getSelectedIndex()
    {
        // Any field outside 0 to 5 gives -1.
        switch( columnComparator.getSortField() )
        {
        default:
            return -1;


        case 0:
            return 0;

        case 2:
            return 1;

        case 1:
            return 2;

        case 3:
            return 4;

        case 4:
            return 5;

        case 5:
            return 3;
        }
    }

    protected List getRows()
    {
        return rows;
    }

    List rows = new ArrayList();
    SensorComparator columnComparator;
}

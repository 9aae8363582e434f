/*
 * On refresh, scrolls to and selects the occurrences-table row whose ROW_ID matches that of the
 * selected row. It acts only when the selection source and the table are both available and the
 * alarm detail toggle is selected.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

import javax.swing.JTable;

final class RowSelector
    implements Refreshable3
{

    RowSelector(AlarmHistoryPanel historypanel, portal.publishers.ValueSource2 valuesource, portal.publishers.Table table)
    {
        view = historypanel;
        selectedRows = valuesource;
        rowCounter = table;
    }

    public void getSources()
    {
        if(selectedRows.isAvailable() && view.alarmDetailToggle.isSelected())
            if(rowCounter.isAvailable())
            {
                JTable jtable = view.occurrencesTable.getTable();
                // With several selected rows, only the last one's ROW_ID is kept. With none, i
                // stays 0 and is matched like any other ID. For example, selected IDs 5 and 9 give
                // i = 9, and table IDs 3, 9, 9 then give j = 2.
                int i = 0;
                for(Iterator iterator = ((List)selectedRows.getValue()).iterator(); iterator.hasNext();)
                {
                    portal.publishers.RowMap rowmap = (portal.publishers.RowMap)iterator.next();
                    // ROW_ID must hold an Integer in both sources, or the cast throws.
                    i = ((Integer)rowmap.get(AlarmPublisher.ROW_ID)).intValue();
                }

                int j = -1;
                // The last matching row wins, and with no match j stays -1, so no row is used.
                for(int k = 0; k < rowCounter.getRowCount(); k++)
                {
                    int l = ((Integer)rowCounter.getValue(k, AlarmPublisher.ROW_ID)).intValue();
                    if(i == l)
                        j = k;
                }

                if(j >= 0)
                {
                    view.occurrencesTable.scrollToRow(j);
                    // The selection covers only row j.
                    jtable.getSelectionModel().setSelectionInterval(j, j);
                }
            }
    }

    private portal.publishers.ValueSource2 selectedRows;
    private portal.publishers.Table rowCounter;
    private AlarmHistoryPanel view;
}

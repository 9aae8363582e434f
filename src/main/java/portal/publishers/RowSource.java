/*
 * Contract for a source of rows: its columns, its rows, a row filter, its child observables and a
 * count.
 */
package portal.publishers;

import java.util.List;

public interface RowSource
{
    Column[] getColumns3();

    List getRows2();

    List filterRows(List rows);

    Observable[] getChildSources();

    Integer getCount();

}

/*
 * Validated model and managed service that also supplies the display items for a given row.
 */
package unnamed;

import wmt.common.framework.DisplayItem;
import wmt.common.framework.ManagedService;
import wmt.common.framework.ValidatedModel;

public interface RowSource extends ValidatedModel, ManagedService
{

    public abstract DisplayItem[] getRowData(int row);
}

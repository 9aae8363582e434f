/*
 * A service giving sortable records, either all at once or the one for a given interface type.
 */
package unnamed;

import wmt.common.framework.Service;

public interface ValueProvider extends Service {

    public abstract SortableRecord[] getCells();

    public abstract SortableRecord getCell(InterfaceType interfacetype);
}

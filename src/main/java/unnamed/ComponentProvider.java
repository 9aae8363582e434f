/*
 * Interface for an object that provides a component together with a collection of items and lists
 * of rows and columns.
 */
package unnamed;

import java.awt.Component;
import java.util.Collection;
import java.util.List;

public interface ComponentProvider
{
    public abstract Component getComponent();

    public abstract Collection getItems();

    public abstract List getRows();

    public abstract List getColumns();
}

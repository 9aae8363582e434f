/*
 * Supplies the table columns that belong to a given scope.
 */
package portal.publishers;

import unnamed.Scope;

public interface TableColumnsProvider
{

    public abstract TableColumns columnsFor(Scope scope);
}

/*
 * Contract for building row lists from a result object, alone or added to a given list, and for
 * exposing the Observables involved and an Integer count.
 */
package portal.publishers;

import java.util.List;

public interface TableSource {
    List rowsFor(Object result);

    List rowsWith(List list, Object result);

    Observable[] getOperands();

    Integer getCount();
}

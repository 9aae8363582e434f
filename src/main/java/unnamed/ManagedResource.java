/*
 * A lifecycle contract of start, stop and reset, plus a list of items.
 */
package unnamed;

import java.util.List;

public interface ManagedResource
{
    void start();

    void stop();

    void reset();

    List getItems();
}

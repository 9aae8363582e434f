/*
 * A panel provider that also accepts a list of items to handle.
 */
package unnamed;

import java.util.List;

public interface ItemListHandler extends PanelProvider
{
    void handleItems(List objects);
}

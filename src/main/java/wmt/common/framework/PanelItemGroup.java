package wmt.common.framework;

import java.util.ArrayList;
import java.util.List;

/**
 * A group of PanelItems shown together; each item joins its group when it is made.
 */
public class PanelItemGroup
{
    private final List items = new ArrayList();

    final void add(PanelItem item)
    {
        items.add(item);
    }

    public final PanelItem[] getItems()
    {
        return (PanelItem[])items.toArray(new PanelItem[items.size()]);
    }
}

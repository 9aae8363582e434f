package unnamed;

import wmt.common.framework.DataSource;
import wmt.common.framework.ModelBase;

/**
 * The item chosen in a list, as a model: it holds the selection and tells its listeners when
 * another item is chosen. The selection starts as the given item.
 */
public class SelectedItemModel extends ModelBase
{
    private Object selectedItem;

    public SelectedItemModel(DataSource context, Object selectedItem)
    {
        super(context);
        ContextValidator.requireNonNull(selectedItem);
        this.selectedItem = selectedItem;
    }

    public final synchronized Object getSelectedItem()
    {
        return selectedItem;
    }

    /** Chooses the item; listeners hear of it only when the selection changes. */
    public final void setSelectedItem(Object item)
    {
        ContextValidator.requireNonNull(item);
        synchronized (this)
        {
            if (item.equals(selectedItem))
                return;
            selectedItem = item;
        }
        notifyModelChangeListeners();
    }
}

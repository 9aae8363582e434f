package unnamed;

import wmt.common.framework.ManagedService;

/**
 * The item chosen in a list, as a model: it hands out the selection and tells its listeners when
 * another item is chosen.
 */
public interface SelectedItemModel extends ManagedService
{
    Object getSelectedItem();
}

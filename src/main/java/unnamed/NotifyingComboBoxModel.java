/*
 * A combo box model that has its SearchableComboBox fire listener updates on each selection
 * change, right after the default model has stored the new item.
 */
package unnamed;

import javax.swing.DefaultComboBoxModel;

final class NotifyingComboBoxModel extends DefaultComboBoxModel
{
    private SearchableComboBox listener;
    
    public NotifyingComboBoxModel(final SearchableComboBox listener, final Object[] elements) {
        super(elements);
        this.listener = listener;
    }
    
    @Override
    public final void setSelectedItem(final Object o) {
        super.setSelectedItem(o);
        this.listener.fireListenerUpdates();
    }
}

/*
 * Menu listener that switches a configurable option between enabled and disabled, asking the user
 * to confirm before disabling it.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

final class ConfirmActionListener implements ActionListener
{
    private ConfigurableValue2 model;
    
    /**
     * The builder argument is not kept.
     */
    ConfirmActionListener(final ContextMenuBuilder2 contextMenuBuilder2, final ConfigurableValue2 model) {
        this.model = model;
    }
    
    /**
     * Re-enabling happens at once. Disabling asks for confirmation first, and any answer other
     * than YES cancels.
     */
    public final void actionPerformed(final ActionEvent actionEvent) {
        if (this.model.getValue() == OptionValue.disabled) {
            this.model.setValue(OptionValue.enabled);
            return;
        }
        if (JOptionPane.showConfirmDialog(null, Messages.confirmMessage.format(new String[0]), Messages.confirmTitle.format(new String[0]), JOptionPane.YES_NO_OPTION) != JOptionPane.YES_OPTION) {
            return;
        }
        // Before the disabled state is set, the model receives an IntHolder of 60.0; both values
        // go through setValue, in this order.
        this.model.setValue(new IntHolder(60.0));
        this.model.setValue(OptionValue.disabled);
    }
}

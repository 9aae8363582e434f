/*
 * Dispatches a menu command for one target context through the ActionDispatcher2 singleton,
 * pairing the target with the owner's current filter map in a ContextSource and passing this
 * listener as the source.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Map;

final class CommandActionListener implements ActionListener
{
    private wmt.common.framework.ContextId target;
    private ContextMenuBuilder2 owner;
    
    CommandActionListener(final ContextMenuBuilder2 contextMenuBuilder2, final wmt.common.framework.ContextId contextId) {
        this.owner = contextMenuBuilder2;
        this.target = contextId;
    }
    
    public final void actionPerformed(final ActionEvent actionEvent) {
        // While the filter publisher has no value, the click does nothing.
        if (this.owner.filterPublisher.isAvailable()) {
            ActionDispatcher2.getInstance().dispatch(actionEvent.getActionCommand(), new ContextSource(this.target, (Map)this.owner.filterPublisher.getValue()), this);
        }
    }
}

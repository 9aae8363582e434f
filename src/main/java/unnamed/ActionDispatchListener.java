/*
 * Swing listener that, on any action, hands its stored owner builder, target context and component
 * builder to ContextMenuBuilder2.editEntry; the event itself is not read.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ActionDispatchListener implements ActionListener
{
    private wmt.common.framework.ContextId target;
    private ComponentBuilder item;
    private ContextMenuBuilder2 owner;
    
    /**
     * All three values are fixed at construction, so every click edits the same entry.
     */
    ActionDispatchListener(final ContextMenuBuilder2 owner, final wmt.common.framework.ContextId target, final ComponentBuilder item) {
        this.owner = owner;
        this.target = target;
        this.item = item;
    }
    
    public final void actionPerformed(final ActionEvent actionEvent) {
        ContextMenuBuilder2.editEntry(this.owner, this.target, this.item);
    }
}

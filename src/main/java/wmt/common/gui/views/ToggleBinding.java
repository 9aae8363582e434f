/*
 * Binds a Boolean on/off state to the owner's publishers. operate reports true while
 * ownerPublisher is not NONE. inverse stores the flag as 1 or 0. Off clears the owner, the table
 * status and the selection. On copies the port into ownerPublisher and picks a channel for the
 * selection.
 */
package wmt.common.gui.views;

import java.util.List;

import portal.publishers.Operation;

import unnamed.IntHolder;
import wmt.common.framework.ModuleType;
import unnamed.Slot;
import wmt.common.framework.ChannelCatalog;

final class ToggleBinding implements Operation {
    private portal.publishers.ValueSource2 selectionTarget;

    private portal.publishers.ValueSource2 optionsSource;

    private portal.publishers.ValueSource2 flagTarget;

    private GevConfigPanel owner;

    ToggleBinding(GevConfigPanel owner, portal.publishers.ValueSource2 value,
            portal.publishers.ValueSource2 children, portal.publishers.ValueSource2 flags) {
        this.owner = owner;
        selectionTarget = value;
        optionsSource = children;
        flagTarget = flags;
    }

    /**
     * All six sources are operands, so a change in any of them makes the binding re-evaluate.
     */
    public final portal.publishers.PublishedValue2[] getOperands() {
        return new portal.publishers.PublishedValue2[] {
                owner.ownerPublisher, owner.portPublisher,
                selectionTarget, owner.channelPublisher,
                optionsSource, flagTarget };
    }

    public final void inverse(Object o) {
        Boolean newValue = (Boolean) o;
        flagTarget.setValue(new IntHolder(newValue.booleanValue() ? 1.0 : 0.0));
        // The Boolean is unboxed, so a null argument throws when it is unboxed.
        if (!newValue) {
            owner.ownerPublisher.setValue(ModuleType.NONE);
            owner.tableStatus.setValue(Slot.NO_CHANNEL);
            selectionTarget.setValue(ChannelCatalog.NONE);
            return;
        }
        if (newValue) {
            owner.ownerPublisher.setValue(owner.portPublisher.getValue());
            // The owner's current channel is kept if it is still among the options. Otherwise the
            // first option is chosen, and with no options the selection is left as it was.
            if (((List) optionsSource.getValue()).contains(owner.channelPublisher.getValue())) {
                selectionTarget.setValue(owner.channelPublisher.getValue());
                return;
            }
            if (((List) optionsSource.getValue()).size() > 0)
                selectionTarget.setValue(((List) optionsSource.getValue()).get(0));
        }
    }

    public final Object operate() {
        return unnamed.CalendarFormatter
                .toBoolean(this.owner.ownerPublisher.getValue() != ModuleType.NONE);
    }
}

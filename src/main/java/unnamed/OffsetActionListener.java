/*
 * Button listener that shifts the owner panel's interval by fixed deltas and then notifies the
 * panel's listeners.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class OffsetActionListener implements ActionListener
{
    private int deltaX;
    private int deltaY;
    private ArrowControlPanel owner;
    
    OffsetActionListener(final ArrowControlPanel owner, final int deltaX, final int deltaY) {
        this.owner = owner;
        this.deltaX = deltaX;
        this.deltaY = deltaY;
    }
    
    public final void actionPerformed(final ActionEvent actionEvent) {
        final wmt.common.gui.views.Interval interval;
        // Nothing happens on an empty interval or when the shifted interval equals the current
        // one, as with both deltas zero; start moves by deltaX and end by deltaY, so 10 to 20 with
        // deltas 1 and 1 becomes 11 to 21.
        if (this.owner.model.isNonEmpty() && !(interval = new wmt.common.gui.views.Interval(this.owner.model.getStart() + this.deltaX, this.owner.model.getEnd() + this.deltaY)).equals(this.owner.model)) {
            // The model is replaced, not changed in place, before listeners run.
            this.owner.model = interval;
            ArrowControlPanel.notifyListeners(this.owner);
        }
    }
}

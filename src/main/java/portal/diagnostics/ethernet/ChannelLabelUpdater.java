/*
 * Keeps the toolbar legend of an EthernetPanel in step with an error list and an info list. Each
 * refresh empties the toolbar, then adds an info label with one tinted swatch, and a singular or
 * plural group label with one swatch per error. All swatches share one running index through
 * addColorSwatch, so each takes the next tone.
 */
package portal.diagnostics.ethernet;

import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JLabel;

import portal.publishers.ValueSource2;

import unnamed.LocalizedText;
import unnamed.Messages;
import unnamed.Refreshable3;

final class ChannelLabelUpdater implements Refreshable3 {
    private EthernetPanel owner;
    private ValueSource2 errors;
    private ValueSource2 infos;

    ChannelLabelUpdater(EthernetPanel owner, ValueSource2 errors, ValueSource2 infos) {
        this.owner = owner;
        this.errors = errors;
        this.infos = infos;
    }

    public final void getSources() {
        // Emptying first stops repeated refreshes from stacking labels and swatches.
        owner.toolbar.removeAll();
        // A binder that is not ready, or two empty lists, leaves an empty toolbar with no border.
        if (!owner.valueBinder.allReady() || (((List) errors.getValue()).size() == 0 && ((List) infos.getValue()).isEmpty())) {
            owner.toolbar.setBorder(BorderFactory.createEmptyBorder());
            return;
        }
        int index = 0;
        if (!((List) infos.getValue()).isEmpty()) {
            owner.toolbar.add(new JLabel(Messages.infoPrefix.join() + " "));
            index = owner.addColorSwatch(index, 32);
        }
        // Example: one info and two errors give indices 0, 1 and 2, so green, blue and red tones.
        if (((List) errors.getValue()).size() > 0) {
            if (((List) errors.getValue()).size() == 1) {
                owner.toolbar.add(new JLabel(LocalizedText.portGroup.joinPaths() + " "));
            } else {
                owner.toolbar.add(new JLabel(LocalizedText.portGroups.joinPaths() + " "));
            }
            // One swatch per error entry
            for (Object error : (List) errors.getValue()) {
                index = owner.addColorSwatch(index, 32);
            }
        }
        owner.toolbar.setBorder(BorderFactory.createEtchedBorder());
        // The toolbar is docked at root's south edge only while the session is active; the
        // relayout below runs either way.
        if (owner.session.isActive()) {
            owner.root.add(owner.toolbar, "South");
        }
        owner.root.invalidate();
        owner.root.repaint();
    }
}

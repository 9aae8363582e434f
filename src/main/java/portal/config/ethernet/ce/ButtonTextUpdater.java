/*
 * Refreshes the owner editor's button text. When the owner's selector is selected, it joins each
 * entry's composed name and a description of that entry's group list, separated by commas, into
 * the selection summary message. Otherwise it clears the text.
 */
package portal.config.ethernet.ce;

import java.util.Iterator;
import java.util.List;

import javax.swing.JButton;

import portal.publishers.ValueSource2;

import unnamed.Messages;
import unnamed.Pair;
import unnamed.Refreshable3;
import unnamed.StringComposer;

final class ButtonTextUpdater implements Refreshable3 {

    private List entries;
    private BufferProfileEditor owner;

    ButtonTextUpdater(BufferProfileEditor owner, List entries) {
        this.owner = owner;
        this.entries = entries;
    }

    public void getSources() {
        if (owner.selector.isSelected()) {
            StringBuffer b = new StringBuffer();
            int i = 0;
            for (Iterator j = entries.iterator(); j.hasNext(); i++) {
                ValueSource2 entryValue = (ValueSource2) j.next();
                if (b.length() != 0) b.append(", ");
                // The i-th value source is paired by position with the i-th pair in owner.entries,
                // so both lists must be in the same order and owner.entries must be at least as
                // long.
                b.append(((StringComposer) ((Pair) owner.entries.get(i))._y).join());
                b.append(" ");
                b.append(EthernetSelectorPanel.describeGroups((List) entryValue.getValue()));
            }
            ((JButton) owner.panel.getComponent()).setText(
                    Messages.selectionSummary.format(new String[] { b.toString() }));
        } else {
            ((JButton) owner.panel.getComponent()).setText("");
        }
    }
}

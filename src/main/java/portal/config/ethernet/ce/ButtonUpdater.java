/*
 * Refreshes the owner panel's label. While the selector is not ready the label is disabled.
 * Otherwise it shows a summary of the first value's groups and is visible and enabled only when
 * the second value differs from the first.
 */
package portal.config.ethernet.ce;

import java.util.List;

import unnamed.Refreshable3;
import unnamed.Messages;

import wmt.common.gui.utilities.Icons;

final class ButtonUpdater implements Refreshable3 {
    private EthernetSelectorPanel owner;

    ButtonUpdater(EthernetSelectorPanel owner){
        this.owner=owner;
    }

    public final void getSources() {
        if(!this.owner.selector.isReady()) {
            this.owner.label.setEnabled(false);
        } else {
            // Both values must be Lists, and they are compared element by element through
            // List.equals.
            boolean equals = ((List)this.owner.secondValue.getValue()).equals(this.owner.firstValue.getValue());
            String str = Messages.groupsSummary.format(new String[]{EthernetSelectorPanel.describeGroups((List)this.owner.firstValue.getValue())});
            this.owner.label.setText(str);
            this.owner.label.setToolTipText(str);
            this.owner.label.setEnabled(!equals);
            this.owner.label.setIcon(Icons.modified.getIcon());
            this.owner.label.setVisible(!equals);
        }
    }
}

/*
 * On refresh, if a slot is selected, it computes the slot's display status, sets the owner's base
 * color from that status and sets the root panel's tooltip to the slot name from the NameMap,
 * followed by the status text.
 */
package unnamed;

import javax.swing.JPanel;

import portal.publishers.ValueSource2;
import wmt.common.framework.DisplayStatus;
import wmt.common.gui.utilities.TooltipUtil;

final class StatusTextUpdater implements Refreshable3
{
    private ValueSource2 source;
    private PortPanel owner;

    StatusTextUpdater(PortPanel outerInstance, ValueSource2 propSource)
    {
        this.owner = outerInstance;
        this.source = propSource;
    }

    @Override
    public final void getSources()
    {
        // With no selection, both the color and the tooltip keep their previous values.
        if (this.owner.selectedItem.hasValue()) {
            DisplayStatus displayStatus
                    = PortPanel.computeStatus(this.owner, (SlotDefinition) this.owner.selectedItem.getValue());

            // Set the background color indicating the slot status:
            this.owner.setBaseColor(displayStatus.getColor());

            // Set the tooltip text containing the slot name and status:
            JPanel rootPanel = this.owner.rootPanel;
            TooltipUtil.setToolTip(
                    rootPanel,
                    toHtmlTooltip(
                            (NameMap) this.source.getValue(),
                            (SlotDefinition) this.owner.selectedItem.getValue(),
                            displayStatus));
        }
    }

    private static String toHtmlTooltip(NameMap nameMap, SlotDefinition path, DisplayStatus displayStatus)
    {
        StringBuffer text = new StringBuffer();
        // A missing name map or slot leaves the text empty, so null is returned.
        if (nameMap != null && path != null) {
            String name = nameMap.getName(path.getNameKey());
            text.append(name);
            if (!StringUtils2.isEmpty(displayStatus.getText())) {
                // The separator is added only after a non-empty name; for example, name Slot 1
                // with status Down gives "Slot 1: Down", and an empty name gives just "Down".
                String semicolon = StringUtils2.isEmpty(text.toString()) ? "" : ": ";
                text.append(semicolon).append(displayStatus.getText());
            }
        }

        // Returns null instead of an empty string.
        return StringUtils2.isEmpty(text.toString()) ? null : text.toString();
    }
}

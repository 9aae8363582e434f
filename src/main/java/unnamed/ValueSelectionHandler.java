/*
 * On refresh, with a known slot selected, writes slot text when the settings show connections and
 * auxiliary text otherwise; with no selection or an unknown slot, the count label shows "?".
 */
package unnamed;

final class ValueSelectionHandler implements Refreshable3
{
    private PortPanel owner;

    ValueSelectionHandler(PortPanel outer)
    {
        this.owner = outer;
    }

    @Override
    public final void getSources()
    {
        if (this.owner.selectedItem.hasValue()
                && !((SlotDefinition) this.owner.selectedItem.getValue()).isUnknown())
            if (this.owner.settings.showsConnections())
                PortPanel.updateSlotText(this.owner,
                        (SlotDefinition) this.owner.selectedItem.getValue());
            else
                PortPanel.updateAuxText(this.owner, (SlotDefinition) this.owner.selectedItem.getValue());
        else
            this.owner.countLabel.setText("?");
    }
}

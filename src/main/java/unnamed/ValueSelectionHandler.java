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
        // An unknown slot or an empty selection shows "?" in place of a count.
        if (this.owner.selectedItem.hasValue()
                && !((SlotDefinition) this.owner.selectedItem.getValue()).isUnknown())
            if (this.owner.settings.showsConnections())
                this.owner.describeConnections(
                        (SlotDefinition) this.owner.selectedItem.getValue());
            else
                this.owner.describeEthernet((SlotDefinition) this.owner.selectedItem.getValue());
        else
            this.owner.countLabel.setText("?");
    }
}

package unnamed;

/**
 * When the table's contents change, applies the panel's current port set again so the bound
 * cell follows it.
 */
final class CustomPanelChangeHandler implements Refreshable3 {

    private final CustomValuePanel owner;

    CustomPanelChangeHandler(CustomValuePanel owner) {
        this.owner = owner;
    }

    public final void getSources() {
        owner.setSelected(owner.configPublisher.getValue());
    }
}

package unnamed;

/**
 * When the user edits a cell, applies the edited port set to the panel and its bound cell.
 */
final class CustomPanelEditHandler implements Refreshable3 {

    private final CustomValuePanel owner;

    CustomPanelEditHandler(CustomValuePanel owner) {
        this.owner = owner;
    }

    public final void getSources() {
        owner.setSelected(owner.configPublisher.getValue());
    }
}

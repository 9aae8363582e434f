package unnamed;

/**
 * Listens to the interaction hub of a component view container and tells the container's own
 * listeners when the selected context changes there, for example by a click in the view.
 */
final class SelectionChangeHandler implements ChangeListener {
    private final LogicalComponentViewContainer owner;

    SelectionChangeHandler(LogicalComponentViewContainer owner) {
        this.owner = owner;
    }

    /**
     * The hub holds the new selection already; handing it back leaves the hub as it is (an equal
     * value fires nothing) and runs the container's listeners.
     */
    public final void onChange() {
        owner.setSelectionValue(owner.getSelection());
    }
}

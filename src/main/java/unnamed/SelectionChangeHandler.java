package unnamed;

import portal.publishers.RowMap;
import portal.publishers.SelectionListener;

import syviza.definition.ConfigAttribute;

/**
 * Listens to the interaction hub of a component view container and tells the container's own
 * listeners when the selected context changes there, for example by a click in the view.
 */
final class SelectionChangeHandler implements SelectionListener {
    private final LogicalComponentViewContainer owner;

    SelectionChangeHandler(LogicalComponentViewContainer owner) {
        this.owner = owner;
    }

    /**
     * The hub holds the new selection already; handing it back leaves the hub as it is (an equal
     * value fires nothing) and runs the container's listeners.
     */
    public final void selectionChanged() {
        owner.setSelectionValue(owner.getSelection());
    }

    /** Called by the hub when its value has changed. */
    public final void valueChanged() {
        selectionChanged();
    }

    public final void changed() {
        selectionChanged();
    }

    public final void edited() {
        selectionChanged();
    }

    public final void cancel() {
    }

    /** The hub selects contexts, not attributes. */
    public final ConfigAttribute value() {
        return null;
    }

    /** The hub selects contexts, not table rows. */
    public final RowMap getSelected() {
        return null;
    }
}

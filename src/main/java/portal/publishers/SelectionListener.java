package portal.publishers;

import syviza.definition.ConfigAttribute;

/**
 * Callbacks for a selection's value, changes, edits and cancellation.
 */
public interface SelectionListener {
    ConfigAttribute value();
    void changed();
    void edited();
    void cancel();
    RowMap getSelected();
    /** Called when the selection has changed. */
    void selectionChanged();
}

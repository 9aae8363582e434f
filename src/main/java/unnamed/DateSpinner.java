package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JSpinner;
import javax.swing.SpinnerModel;

/**
 * A spinner of dates that tells its refresh listeners each time its value changes, whether the
 * user typed it or stepped to it.
 */
public final class DateSpinner extends JSpinner {

    private final List refreshListeners = new ArrayList();

    public DateSpinner(SpinnerModel model) {
        super(model);
    }

    public final void addRefreshListener(DataListener listener) {
        refreshListeners.add(listener);
    }

    protected final void fireStateChanged() {
        super.fireStateChanged();
        SourceEvent event = new SourceEvent(this);
        for (Iterator i = new ArrayList(refreshListeners).iterator(); i.hasNext();) {
            ((DataListener) i.next()).onDataChanged(event);
        }
    }
}

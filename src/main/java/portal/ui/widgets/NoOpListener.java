package portal.ui.widgets;

import unnamed.DataListener;
import unnamed.SourceEvent;

final class NoOpListener implements DataListener {

    /**
     * Dummy implementation.
     * 
     * @param event
     *            the ignored event
     */
    @Override
    public final void onDataChanged(final SourceEvent event) {
    }

    /**
     * The owner argument is ignored.
     */
    NoOpListener(TimePanel owner) {
    }
}

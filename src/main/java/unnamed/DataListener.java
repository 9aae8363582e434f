package unnamed;

import java.util.EventListener;

/**
 * Told when the data of a source it listens to has changed.
 */
public interface DataListener extends EventListener {

    /** Called after the source's data changed. */
    void onDataChanged(SourceEvent event);
}

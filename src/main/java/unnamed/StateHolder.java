package unnamed;

import java.awt.Component;
import java.util.HashMap;
import java.util.Map;

import portal.publishers.Observable;
import portal.publishers.ValueSource2;
import portal.ui.widgets.ShowingBinder;

/**
 * The state of a view: values kept under their request keys for a view to load back, and the
 * readiness of a panel, which is enabled only while every value it shows has arrived (when
 * enabling is asked for).
 */
public final class StateHolder {
    private final boolean enableWhenReady;
    private final Map values = new HashMap();
    private final ShowingBinder binder = new ShowingBinder();

    public StateHolder(boolean enableWhenReady) {
        this.enableWhenReady = enableWhenReady;
    }

    public final Object get(FetchRequest key) {
        return values.get(key);
    }

    public final void put(FetchRequest key, Object value) {
        values.put(key, value);
    }

    /**
     * Follows the sources while the panel shows, enabling it only while all of them are ready.
     */
    public final void track(Component panel, ValueSource2[] sources) {
        binder.bindAll((Observable[]) sources, panel, new ReadinessUpdater(this, panel));
    }

    final void update(Component panel) {
        if (enableWhenReady)
            panel.setEnabled(binder.allReady());
    }

    /** Re-checks the readiness of a tracked panel when a source changes. */
    private static final class ReadinessUpdater implements Refreshable3 {
        private final StateHolder owner;
        private final Component panel;

        ReadinessUpdater(StateHolder owner, Component panel) {
            this.owner = owner;
            this.panel = panel;
        }

        public final void getSources() {
            owner.update(panel);
        }
    }
}

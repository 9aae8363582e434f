package portal.ui.widgets;

import java.awt.Component;

import portal.publishers.Observable;
import portal.publishers.ValueSource2;
import unnamed.Refreshable3;

/**
 * Keeps a field's panel in step with the condition of the values it shows: while the panel is
 * showing it follows the sources and enables the panel only while every one of them is ready.
 */
final class ConditionHelper
{
    private final ShowingBinder binder = new ShowingBinder();

    ConditionHelper()
    {
    }

    final void attach(Component panel, ValueSource2[] sources)
    {
        binder.bindAll((Observable[]) sources, panel, new ReadyUpdater(this, panel));
    }

    final void update(Component panel)
    {
        panel.setEnabled(binder.allReady());
    }

    /** Re-checks the panel when a source changes. */
    private static final class ReadyUpdater implements Refreshable3
    {
        private final ConditionHelper owner;
        private final Component panel;

        ReadyUpdater(ConditionHelper owner, Component panel)
        {
            this.owner = owner;
            this.panel = panel;
        }

        public final void getSources()
        {
            owner.update(panel);
        }
    }
}

/*
 * Refresh callback that shows or hides a fixed set of components from a Boolean source. All of
 * them are visible only when the source has a value that is true, and hidden when it has no value
 * or is false. If reading or casting the value throws, every component is hidden before the error
 * is rethrown.
 */
package portal.ui.widgets;

import java.awt.Component;

import portal.publishers.ValueSource2;

import unnamed.Refreshable3;

final class VisibilityUpdateAction implements Refreshable3 {
    private ValueSource2 observable;
    private Component[] contents;

    VisibilityUpdateAction(HierarchyWatcher manager,
                           ValueSource2 observable, Component[] contents) {
        super();
        this.observable = observable;
        this.contents = contents;
    }

    public void getSources() {
        boolean visible;

        try {
            visible = this.observable.hasValue()
                    && ((Boolean)this.observable.getValue())
                        .booleanValue();
        } catch (Throwable e) {
            Component[] components;
            int count = (components = this.contents).length;

            for (int i = 0; i < count; ++i) {
                Component element;

                (element = components[i]).setVisible(false);
            }

            throw e;
        }

        Component[] components;
        int count = (components = this.contents).length;

        for (int i = 0; i < count; ++i) {
            Component element;

            (element = components[i]).setVisible(visible);
        }

    }
}

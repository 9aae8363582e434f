/*
 * Connects one component to a published value. bind gives a ShowingBinder the source, the
 * component and a ToolTipRefresher built for this binder and source.
 */
package portal.ui.widgets;

import javax.swing.JComponent;

/**
 * Binds a published value to a component.
 */
public final class PublisherBinder {
    private final ShowingBinder updater = new ShowingBinder();
    final javax.swing.JComponent component;

    public PublisherBinder(javax.swing.JComponent component) {
        this.component = component;
    }

    public final void bind(portal.publishers.ValueSource2 source) {
        updater.bind(source, component, new ToolTipRefresher(this, source));
    }
}

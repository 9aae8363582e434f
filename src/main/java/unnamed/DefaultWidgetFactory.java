package unnamed;

import portal.ui.widgets.BooleanToggleWidget;

/**
 * The widgets a channel panel uses unless it is given others: an information row at the start of
 * each port, a second one at its end for ports that have an end value, and a toggle bound to the
 * port's toggle, enabled by its first value and explained by its state.
 */
final class DefaultWidgetFactory implements WidgetFactory2 {

    private final PortTableFactory config;

    DefaultWidgetFactory(PortTableFactory config) {
        this.config = config;
    }

    public final BooleanToggleWidget createWidget(ViewModel model) {
        BooleanToggleWidget widget = new BooleanToggleWidget();
        widget.bind(model.getToggle(), model.getFirstValue(), model.getThirdValue());
        return widget;
    }

    public final InfoBalloon createStart(ViewModel model) {
        return new InfoBalloon(model);
    }

    public final InfoBalloon createEnd(ViewModel model) {
        if (model.getSecondValue() == null) {
            return null;
        }
        return new InfoBalloon(model);
    }

    public final boolean isEditable() {
        return true;
    }

    public final boolean showsInfoLabel() {
        return config.getSecondaryPorts().length > 0;
    }
}

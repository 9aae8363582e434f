package unnamed;

/**
 * Hands the unit picked in a circuit panel's unit view on to the panel: a circuit filter becomes
 * the filter of the components the panel shows; any other value is ignored.
 */
final class ChannelSelectionCallback implements ValueSink {
    private final CircuitPanel panel;

    ChannelSelectionCallback(CircuitPanel panel) {
        this.panel = panel;
    }

    public final void accept(Object value) {
        if (value instanceof CircuitFilter)
            panel.setFilter((CircuitFilter) value);
    }
}

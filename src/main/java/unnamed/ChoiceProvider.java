package unnamed;

import portal.publishers.ValueSource2;

/**
 * The choices of a port table's speed and duplex column: every speed and duplex a port may take,
 * offered only while the panel's choice source holds a value.
 */
final class ChoiceProvider implements ChoiceSource {
    private final MainMenuPanel panel;
    private final ValueSource2 source;

    ChoiceProvider(MainMenuPanel panel, ValueSource2 source) {
        this.panel = panel;
        this.source = source;
    }

    public final Object[] enumerateCandidates(int col, int row) {
        if (!source.hasValue())
            return new Object[0];
        return EthernetDuplexSpeed.values();
    }
}

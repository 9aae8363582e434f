package unnamed;

/**
 * Turns a row into QualityLevels made of the missing-state flag and the receive and transmit
 * levels.
 */
final class StateValueExtractor implements ValueExtractor {

    /**
     * Builds the state from the missing flag and the receive and transmit quality levels of the row.
     */
    public final Object extract(portal.publishers.RowMap source) {

        // Values are cast directly, so the row must hold those types or null.
        return new QualityLevels((Boolean) source.get(syviza.definition.MibDefinitions.stateButtonMissingState),
                (syviza.definition.ModulationType) source.get(syviza.definition.MibDefinitions.rxQl),
                (syviza.definition.ModulationType) source.get(syviza.definition.MibDefinitions.txQl));
    }

} // class StateValueExtractor

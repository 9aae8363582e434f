package unnamed;

import syviza.definition.MibDefinitions;
import syviza.definition.ModulationType;

/**
 * Reads an ETSI configuration from a row of the adaptive modulation maximum power table: whether
 * the entry is an ETSI one, its mask modulation and its operational modulation.
 */
final class EtsiConfigExtractor implements ValueExtractor {

    public final Object extract(portal.publishers.RowMap row) {
        // A row without the flag counts as not ETSI.
        return new EtsiConfig(Boolean.TRUE.equals(row.get(MibDefinitions.amMaxPowerIsEtsi)),
                (ModulationType) row.get(MibDefinitions.amMaxPowerMask),
                (ModulationType) row.get(MibDefinitions.amMaxPowerOperational));
    }
}

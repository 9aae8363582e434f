package unnamed;

import syviza.definition.EthernetPortDuplex;

/**
 * The speed and duplex mode of a port, as one value of a port table's speed column.
 */
public interface SpeedSetting {

    Object getSpeed();

    EthernetPortDuplex getDuplex();

    /** The speed and duplex choice (SpeedDuplex) of the pair a port row holds. */
    static SpeedSetting of(EthernetPortDuplex duplex, LinkSpeed speed) {
        return SpeedDuplex.of(duplex, speed);
    }
}

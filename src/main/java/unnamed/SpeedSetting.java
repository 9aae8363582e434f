package unnamed;

import syviza.definition.EthernetPortDuplex;

/**
 * The speed and duplex mode of a port, as one value of a port table's speed column.
 */
public interface SpeedSetting {

    Object getSpeed();

    EthernetPortDuplex getDuplex();

    static SpeedSetting of(EthernetPortDuplex duplex, LinkSpeed speed) {
        return new PortSpeed(duplex, speed);
    }

    /** A speed and duplex pair read from a port row; equal when both parts are. */
    final class PortSpeed implements SpeedSetting {
        private final EthernetPortDuplex duplex;
        private final LinkSpeed speed;

        PortSpeed(EthernetPortDuplex duplex, LinkSpeed speed) {
            this.duplex = duplex;
            this.speed = speed;
        }

        public Object getSpeed() {
            return speed;
        }

        public EthernetPortDuplex getDuplex() {
            return duplex;
        }

        public boolean equals(Object obj) {
            if (!(obj instanceof PortSpeed))
                return false;
            PortSpeed other = (PortSpeed) obj;
            return ContextValidator.equalsNullSafe(duplex, other.duplex)
                && ContextValidator.equalsNullSafe(speed, other.speed);
        }

        public int hashCode() {
            return (duplex == null ? 0 : duplex.hashCode()) * 31 + (speed == null ? 0 : speed.hashCode());
        }

        public String toString() {
            return speed + " " + duplex;
        }
    }
}

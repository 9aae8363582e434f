package unnamed;

/**
 * The protocol monitoring model of a unit: its settings and per-channel values.
 */
public interface MonitorContract {
}

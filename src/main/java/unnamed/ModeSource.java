package unnamed;

/**
 * Gives the terminal's current mode.
 */
public interface ModeSource {
    Mode getValue();
}

package unnamed;

/**
 * Told whether the component it watches, through a circuit filter, now has a connected circuit.
 */
public interface CircuitListener {

    void circuitsChanged(boolean connected);
}

package unnamed;

/**
 * Answers which ports of a unit are connected, and their names and interface types.
 */
public interface PortQuery {
    int[] getPortIndexes(String contextId);

    String getPortName(String contextId, int portIndex);

    InterfaceType getPortType(String contextId, int portIndex);
}

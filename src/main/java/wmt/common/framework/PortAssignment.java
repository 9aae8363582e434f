/*
 * Enum-style assignment of a port type to a channel: Ethernet and TDM traffic, auxiliary data or
 * the wayside channel, on the main or the alternate link, or TDM on the ART link.
 */
package wmt.common.framework;

import unnamed.EnumBase;

public final class PortAssignment extends EnumBase {
    public static final PortAssignment ethTdm = new PortAssignment("Ethernet/TDM", 0);

    public static final PortAssignment mainEthTdm = new PortAssignment("Main Ethernet/TDM", 1);

    public static final PortAssignment mainAux = new PortAssignment("Main Aux", 2);

    public static final PortAssignment mainWayside = new PortAssignment("Main Wayside", 3);

    public static final PortAssignment altEthTdm = new PortAssignment("Alternate Ethernet/TDM", 4);

    public static final PortAssignment altAux = new PortAssignment("Alternate Aux", 5);

    public static final PortAssignment altWayside = new PortAssignment("Alternate Wayside", 6);

    public static final PortAssignment artTdm = new PortAssignment("ART TDM", 7);

    private PortAssignment(String name, int code) {
        super(name, code);
    }
}

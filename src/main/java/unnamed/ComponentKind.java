package unnamed;

/**
 * The kinds of terminal a component's state reports through ResourceState.getKind, which gives
 * the terminal type: BRIDGE is the IDU, whose Ethernet ports are bridged onto the link. Compared
 * by identity.
 */
public final class ComponentKind {
    public static final TerminalType BRIDGE = TerminalType.IDU_TYPE;

    private ComponentKind() {
    }
}

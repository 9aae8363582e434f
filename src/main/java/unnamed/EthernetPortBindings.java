package unnamed;

import portal.publishers.PublishedTableScalar;
import portal.publishers.Table;
import portal.publishers.ValueSource2;
import syviza.definition.MibDefinitions;
import syviza.definition.ObjectDef;

/**
 * The settings and state of one ethernet port, each a value of the port's row in the scope's port
 * table: mode, speed, rate, rate limit, enabled flag, duplex, auto-negotiation, jumbo frames (the
 * MTU setting) and link state. Bindings made with a scoping source follow a selection and are
 * shown through that source instead of the port's own rows.
 */
public final class EthernetPortBindings {

    /** The objects that identify each port of a unit: index, name and label. */
    public static final ObjectDef[] portKeys = {
        MibDefinitions.PORT_INDEX, MibDefinitions.PORT_NAME, MibDefinitions.PORT_LABEL
    };

    private static final ObjectDef[] PORT_FIELDS = {
        MibDefinitions.PORT_MODE, MibDefinitions.SPEED, MibDefinitions.PORT_RATE, MibDefinitions.PORT_ENABLED,
        MibDefinitions.DUPLEX, MibDefinitions.AUTONEG, MibDefinitions.JUMBO_FRAMES, MibDefinitions.LINK_STATE
    };

    private final ValueSource2 scopedSource;
    private final ValueSource2 portMode;
    private final ValueSource2 speed;
    private final ValueSource2 rate;
    private final ValueSource2 rateLimit;
    private final ValueSource2 enabled;
    private final ValueSource2 duplex;
    private final ValueSource2 autoNeg;
    private final ValueSource2 mtu;
    private final ValueSource2 linkState;

    /** The bindings of the port a view shows. */
    public EthernetPortBindings(Scope scope, ViewModel view) {
        this(scope, null, view.getSlot());
    }

    private EthernetPortBindings(Scope scope, ValueSource2 scopedSource, Slot slot) {
        this.scopedSource = scopedSource;
        Table ports = scope.queryList(PORT_FIELDS);
        // A binding without a slot reads the first port.
        int row = slot == null ? 0 : slot.getPortIndex();
        portMode = new PublishedTableScalar(ports, row, MibDefinitions.PORT_MODE);
        speed = new PublishedTableScalar(ports, row, MibDefinitions.SPEED);
        rate = new PublishedTableScalar(ports, row, MibDefinitions.PORT_RATE);
        enabled = new PublishedTableScalar(ports, row, MibDefinitions.PORT_ENABLED);
        duplex = new PublishedTableScalar(ports, row, MibDefinitions.DUPLEX);
        autoNeg = new PublishedTableScalar(ports, row, MibDefinitions.AUTONEG);
        mtu = new PublishedTableScalar(ports, row, MibDefinitions.JUMBO_FRAMES);
        linkState = new PublishedTableScalar(ports, row, MibDefinitions.LINK_STATE);
        rateLimit = scope.queryFirst(MibDefinitions.LIMIT_VALUE);
    }

    /**
     * The bindings of the slot's port; with a scoping source (may be null) they follow that source.
     */
    public static EthernetPortBindings create(Scope scope, ValueSource2 scopedSource, Slot slot) {
        return new EthernetPortBindings(scope, scopedSource, slot);
    }

    /** Each port of the scope with its mode, keyed by port index. */
    public static Table buildPortMode(Scope scope) {
        return scope.queryList(new ObjectDef[] { MibDefinitions.PORT_INDEX, MibDefinitions.PORT_MODE });
    }

    /** The overview of the scope's ports: index, enabled flag, mode and link state. */
    public static Table buildTopView(Scope scope) {
        return scope.queryList(new ObjectDef[] {
            MibDefinitions.PORT_INDEX, MibDefinitions.PORT_ENABLED, MibDefinitions.PORT_MODE, MibDefinitions.LINK_STATE
        });
    }

    /** Whether the bindings follow a scoping source. */
    public final boolean isScoped() {
        return scopedSource != null;
    }

    public final ValueSource2 getScopedSource() {
        return scopedSource;
    }

    public final ValueSource2 getPortMode() {
        return portMode;
    }

    public final ValueSource2 getSpeed() {
        return speed;
    }

    public final ValueSource2 getRate() {
        return rate;
    }

    public final ValueSource2 getRateLimit() {
        return rateLimit;
    }

    public final ValueSource2 getEnabled() {
        return enabled;
    }

    public final ValueSource2 getDuplex() {
        return duplex;
    }

    public final ValueSource2 getAutoNeg() {
        return autoNeg;
    }

    public final ValueSource2 getMtu() {
        return mtu;
    }

    public final ValueSource2 getLinkState() {
        return linkState;
    }
}

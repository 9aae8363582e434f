package unnamed;

import java.util.HashMap;
import java.util.Map;

import portal.publishers.ConvertedValue;
import portal.publishers.Evaluator2;
import portal.publishers.FunctionPublisher;
import portal.publishers.ValueSource2;
import syviza.definition.Definitions;
import syviza.definition.MibDefinitions;
import syviza.definition.ObjectDef;
import wmt.common.framework.SwitchState;
import wmt.common.framework.UnitType;

/**
 * The values of one context of the terminal (a unit, link or port node) that its views and item
 * sources read: its name, texts, status and icon, its unit type and flags, its slot definitions
 * and capacities, and, at the root, the host table. Each value is read from the scope's objects
 * when it is first asked for and then kept, so that the callers of one mapping share one source.
 */
public final class Mapping {

    private final Scope scope;

    private final ValueSource2 current;

    private final Map sources = new HashMap();

    private Mapping(final Scope scope, final ValueSource2 current) {
        this.scope = scope;
        this.current = current;
    }

    /** The mapping of the scope's context. */
    public static Mapping of(final Scope scope) {
        return new Mapping(scope, null);
    }

    /** Same as of. */
    public static Mapping forScope(final Scope scope) {
        return of(scope);
    }

    /** Same as of. */
    public static Mapping forContext(final Scope scope) {
        return of(scope);
    }

    /** Same as of. */
    public static Mapping getInstance(final Scope scope) {
        return of(scope);
    }

    /** Same as of. */
    public static Mapping resolve(final Scope scope) {
        return of(scope);
    }

    /** A mapping of no context that only follows the given source as its current value. */
    public static Mapping forSource(final ValueSource2 source) {
        return new Mapping(null, source);
    }

    /**
     * The component id that keys the CE port screens' stored settings of the scope: those screens
     * serve the IDU GEv3.
     */
    public static ValueSource2 keyFor(final Scope scope) {
        return ValidityFilter.createLimitedBaseType(scope, ValidityFilter.createTrue());
    }

    /** Same as keyFor. */
    public static ValueSource2 valueFor(final Scope scope) {
        return keyFor(scope);
    }

    /** The source this mapping was made for with forSource. */
    public final ValueSource2 getCurrent() {
        return this.current;
    }

    private ValueSource2 first(final ObjectDef od) {
        ValueSource2 source = (ValueSource2) this.sources.get(od);
        if (source == null) {
            source = this.scope.queryFirst(od);
            this.sources.put(od, source);
        }
        return source;
    }

    /**
     * The derived source of that name, made on first use.
     */
    private ValueSource2 kept(final String name) {
        ValueSource2 source = (ValueSource2) this.sources.get(name);
        if (source != null) {
            return source;
        }
        if (name.equals("status")) {
            source = ToStringTransform.wrapToString(first(MibDefinitions.STATUS_ATTRIBUTE));
        } else if (name.equals("icon") || name.equals("selectedIcon")) {
            source = new FunctionPublisher(new UnitIcon(name.equals("selectedIcon")), getTarget());
        } else if (name.equals("unitType")) {
            source = new ConvertedValue(first(MibDefinitions.unitType), new ActiveValueAdapter());
        } else if (name.equals("slots")) {
            source = new portal.publishers.ScalarStrategy(SlotDefinition.createStrateyScalar(this.scope));
        } else if (name.equals("maxSlots")) {
            source = new portal.publishers.ScalarStrategy(SlotDefinition.createStrateyMaxScalar(this.scope));
        } else if (name.equals("keys")) {
            source = SynchChannels.circuitTypeSource(this.scope);
        } else if (name.equals("states")) {
            source = SynchChannels.booleanSource(this.scope, Boolean.TRUE);
        } else if (name.equals("upstream")) {
            source = SynchChannels.sizeSource(this.scope);
        } else if (name.equals("spare")) {
            source = SynchChannels.synchSizes(this.scope);
        } else {
            // "hosts"
            source = this.scope.queryAll(MibDefinitions.hostEntry);
        }
        this.sources.put(name, source);
        return source;
    }

    /** The context's unit type: the unit that its UNIT_TYPE object's adapter code names. */
    public final ValueSource2 getTarget() {
        return kept("unitType");
    }

    /** The context's name. */
    public final ValueSource2 getNameSource() {
        return first(MibDefinitions.NAME);
    }

    /** Same as getNameSource. */
    public final ValueSource2 getName() {
        return getNameSource();
    }

    /** Same as getNameSource. */
    public final ValueSource2 name() {
        return getNameSource();
    }

    /** The context's description, which the user may set. */
    public final ValueSource2 getSource() {
        return first(MibDefinitions.DESCRIPTION_ATTRIBUTE);
    }

    /** Same as getSource. */
    public final ValueSource2 value() {
        return getSource();
    }

    /** The text shown beside the context's name: its alias. */
    public final ValueSource2 getTextSource() {
        return first(MibDefinitions.ALIAS_ATTRIBUTE);
    }

    public final ValueSource2 getDetailSource() {
        return first(MibDefinitions.DETAIL_ATTRIBUTE);
    }

    /** The context's status, as text. */
    public final ValueSource2 getStatusSource() {
        return kept("status");
    }

    /** The context's id text. */
    public final ValueSource2 getFirst() {
        return first(MibDefinitions.PRIMARY_ATTRIBUTE);
    }

    /** The context's custom name. */
    public final ValueSource2 getSecond() {
        return first(MibDefinitions.SECONDARY_ATTRIBUTE);
    }

    public final ValueSource2 getKey() {
        return first(Definitions.KEY);
    }

    public final ValueSource2 getChannelId() {
        return first(MibDefinitions.channelId);
    }

    /** TRUE while the context may be protected. */
    public final ValueSource2 getFlagSource() {
        return first(MibDefinitions.ENTRY_FLAG);
    }

    /** TRUE while the context is the primary one. */
    public final ValueSource2 getPublisher() {
        return first(MibDefinitions.PRIMARY_FLAG);
    }

    /** The context's operation mode. */
    public final ValueSource2 getModeSource() {
        return first(MibDefinitions.MODE_SETTING);
    }

    /** The model of the context's unit. */
    public final ValueSource2 current() {
        return first(MibDefinitions.baseUnitType);
    }

    /** The context's run state. */
    public final ValueSource2 getValueSource() {
        return first(MibDefinitions.PRIMARY_STATE);
    }

    /** The icon of the context's unit type, in its selected or plain form. */
    public final ValueSource2 getIconSource(final boolean selected) {
        return kept(selected ? "selectedIcon" : "icon");
    }

    /** The slot definitions of the context's unit. */
    public final ValueSource2 getSlotDefinitions() {
        return kept("slots");
    }

    /** Same as getSlotDefinitions. */
    public final ValueSource2 getSlotSource() {
        return getSlotDefinitions();
    }

    /** Same as getSlotDefinitions. */
    public final ValueSource2 getDisplay() {
        return getSlotDefinitions();
    }

    /** Same as getSlotDefinitions. */
    public final ValueSource2 getSlots() {
        return getSlotDefinitions();
    }

    /** Same as getSlotDefinitions. */
    public final ValueSource2 getConfiguration() {
        return getSlotDefinitions();
    }

    /** The slot definitions at their largest sizes. */
    public final ValueSource2 getSlotsSource() {
        return kept("maxSlots");
    }

    /** The circuit types of the context, which key its connections. */
    public final ValueSource2 getKeysSource() {
        return kept("keys");
    }

    /** Same as getKeysSource. */
    public final ValueSource2 getTypeRoles() {
        return getKeysSource();
    }

    /** The circuits of the context that are in use, each marked TRUE. */
    public final ValueSource2 stateMap() {
        return kept("states");
    }

    /** The capacity each connection takes towards the radio link. */
    public final ValueSource2 getUpstreamSource() {
        return kept("upstream");
    }

    /** The capacity each connection keeps spare. */
    public final ValueSource2 getSpareSource() {
        return kept("spare");
    }

    /** The host table. */
    public final ValueSource2 getHostsSource() {
        return kept("hosts");
    }

    public final ValueSource2 getAddressSource() {
        return first(MibDefinitions.HOST_ADDRESS);
    }

    /**
     * The icon of a unit type; a value that is no unit type shows as none.
     */
    private static final class UnitIcon implements Evaluator2 {
        private final boolean selected;

        UnitIcon(final boolean selected) {
            this.selected = selected;
        }

        public Object evaluate(final ValueSource2[] sources) {
            final Object type = sources[0].getValue();
            return UnitType.iconFor(type instanceof UnitType ? (UnitType) type : null, SwitchState.NOT_SWITCHED, this.selected);
        }
    }
}

package unnamed;

import portal.publishers.FunctionPublisher;
import portal.publishers.ValueSource2;
import syviza.definition.MibDefinitions;
import wmt.common.framework.ContextId;
import wmt.common.framework.UnitType;

/**
 * The status values of one unit's context that module, status and channel views show: the
 * expected and the detected unit type, the slot status, the unit's label, channel name and port
 * label, and a summary that is invalid, with its text, while the detected unit is not the one
 * expected.
 */
public final class ChannelStatusBundle {
    private final Scope scope;
    private final ContextId context;
    private final Factories source;
    private final ValueSource2[] values = new ValueSource2[5];

    public ChannelStatusBundle(Scope scope) {
        this.scope = scope;
        this.context = scope.getFramework();
        this.source = Factories.create(scope);
    }

    /** The value of the given kind, made on first use and the same one after, so it can be bound. */
    private ValueSource2 value(int kind) {
        if (values[kind] == null)
            values[kind] = new FunctionPublisher(new StateFunction(this, kind), source);
        return values[kind];
    }

    /** The number of the unit's channel or slot in its context id, as shown after its name. */
    public static int getChannelNumber(ContextId id) {
        return id.getNumber();
    }

    /** The unit type the slot is configured for. */
    public final ValueSource2 getTitle() {
        return value(StateFunction.EXPECTED);
    }

    /** The unit type found in the slot. */
    public final ValueSource2 getTrend() {
        return value(StateFunction.DETECTED);
    }

    /** The status level of the slot. */
    public final ValueSource2 getRawState() {
        return value(StateFunction.STATUS);
    }

    /** The label of the unit's slot. */
    public final ValueSource2 getDisplay() {
        return value(StateFunction.LABEL);
    }

    /** Valid while the unit found is the one expected; else says which was expected and found. */
    public final ValueSource2 getSummary() {
        return value(StateFunction.SUMMARY);
    }

    /** The name of the unit's channel. */
    public final ValueSource2 getChannelValue() {
        return scope.queryFirst(MibDefinitions.channelName);
    }

    /** The label of the unit's port. */
    public final ValueSource2 getPortValue() {
        return PortSources.forContext(scope);
    }

    /** Reads one of the bundle's values from the slot's current state. */
    private static final class StateFunction implements portal.publishers.Evaluator2 {
        static final int EXPECTED = 0;
        static final int DETECTED = 1;
        static final int STATUS = 2;
        static final int LABEL = 3;
        static final int SUMMARY = 4;
        private final ChannelStatusBundle owner;
        private final int kind;

        StateFunction(ChannelStatusBundle owner, int kind) {
            this.owner = owner;
            this.kind = kind;
        }

        public final Object evaluate(ValueSource2[] values) {
            PortState state = owner.source.getColumn(owner.context);
            switch (kind) {
            case EXPECTED:
                return state.getPrimaryType();
            case DETECTED:
                return state.getSecondaryType();
            case STATUS:
                return state.getStatus();
            case LABEL:
                return state.getLabel();
            default:
                if (state.isConsistent())
                    return new ConditionSpec(true, "");
                UnitType expected = state.getPrimaryType();
                UnitType found = state.getSecondaryType();
                return new ConditionSpec(false, Messages.expectedUnit.join(new String[] {expected.getName()}) + " "
                        + Messages.unexpectedUnit.join(new String[] {found.getName()}));
            }
        }
    }
}

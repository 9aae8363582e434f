/*
 * Decides whether an editor for a value is enabled, from the value's UnitType, a KeyMask and, for
 * port and protected values, a bound object checked against a context id. create wires it up: the
 * type source, a child source from SlotProtectionManager, a derived sensor stream and an
 * ObjectBinding over the scope become its operands, and the result is wrapped in an
 * OperationScalar and combined with a converted type publisher and a default constant in a
 * SwitchPublisher. inverse ignores writes, so the enablement is read-only.
 */
package unnamed;

import wmt.common.framework.CheckReturn;
import wmt.common.framework.ContextId;
import wmt.common.framework.KeyMask;
import wmt.common.framework.PublishRules;
import wmt.common.framework.UnitType;

/**
 * The enablement operation for editable values
 */
public final class EnabledStateOperation implements portal.publishers.Operation {
    private final portal.publishers.ValueSource2 first;
    private final portal.publishers.ValueSource2 second;
    private final portal.publishers.ValueSource2 third;
    private final ComponentSource context;
    private final ContextId config;

    private EnabledStateOperation(portal.publishers.ValueSource2 dataType, portal.publishers.ValueSource2 expectedMask, portal.publishers.ValueSource2 digitsField, ComponentSource context, ContextId config) {
        this.first = dataType;
        this.second = expectedMask;
        this.third = digitsField;
        this.context = context;
        this.config = config;
    }

    /**
     * Create a data type publisher which wraps the given accessor with the enablement operation
     */
    public static portal.publishers.ValueSource2 create(Scope scope, portal.publishers.ValueSource2 dataType) {
        portal.publishers.ConvertedValue dataTypePublisher = new portal.publishers.ConvertedValue(dataType, new ObjectConverter());
        portal.publishers.ValueSource2 isEnabledPublisher = portal.publishers.ConstantValue.DEFAULT;
        // config is taken from the scope's context id once, at creation, and stays fixed for the
        // life of this operation.
        portal.publishers.OperationScalar editElement = new portal.publishers.OperationScalar(
                new EnabledStateOperation(dataType,
                                          SlotProtectionManager.createChildSource(scope),
                                          SensorStreams.forContext(scope).getDerived(),
                                          new ObjectBinding(scope),
                                          scope.getContext().getId()));
        return new portal.publishers.SwitchPublisher(dataTypePublisher, isEnabledPublisher, editElement);
    }

    public final void inverse(Object value) {
    }

    /**
     * Returns whether the editor for the value with the given type and key mask should be enabled
     */
    public final Object operate() {
        UnitType dataType = (UnitType) this.first.getValue();
        KeyMask keyMask = (KeyMask) this.second.getValue();

        boolean enabled;

        // Branch order matters: record types are disabled even in master mode or with an
        // unrestricted mask because this test comes first, and logFlags outside master mode is
        // enabled before the port test runs. Example: a key type in master mode skips the next two
        // branches and is enabled by the fourth.
        if (PublishRules.isRecordType(dataType)) {
            enabled = false;

        } else if ((dataType == UnitType.logFlags) && !keyMask.isMasterMode()) {
            enabled = true;

        } else if ((dataType.isPort() || (dataType == UnitType.protectedValue)) && !keyMask.isMasterMode()) {
            // enablement is decided by the bound object and the context
            ResourceState node = (ResourceState) this.context.getValue();
            // Only this branch reads the context operand, which must hold a BoundObject or the
            // cast fails.
            enabled = CheckReturn.isEnabled(node.getSource(), this.config);

        } else if (dataType.isKey() || keyMask.isUnrestricted()) {
            enabled = true;

        } else {
            enabled = false;
        }

        // The boolean goes out through CalendarFormatter.toBoolean, the same conversion the
        // evaluators and updaters here use.
        return CalendarFormatter.toBoolean(enabled);
    }

    public final portal.publishers.PublishedValue2[] getOperands() {
        // Returns the four stored sources; config is a fixed id and is not among them.
        return new portal.publishers.ValueSource2[]{this.first,
                                   this.second,
                                   this.third,
                                   this.context,
        };
    }
}

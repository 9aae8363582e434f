/*
 * Computes a boolean from three published values. If the enabled source is false the result is
 * FALSE. A custom, read-only protection mode also gives FALSE. A custom mode that can be written
 * gives the negation of the flag source. Every other mode gives TRUE. The factories build the mode
 * chooser and the enabled operand and wrap the operator in an OperationScalar, so it is exposed as
 * a ValueSource2. Writes through inverse are ignored.
 */
package unnamed;

import wmt.common.framework.ProtectionMode;
import portal.publishers.OperationScalar;
import portal.publishers.Operation;
import portal.publishers.PublishedValue2;
import portal.publishers.ValueSource2;

public final class ConditionOperator3 implements Operation {
    private final ValueSource2 modeSource;
    private final ValueSource2 flagSource;
    private final ValueSource2 enabledSource;
    private final Slot describer;

    private ConditionOperator3(final ValueSource2 modeSource, final ValueSource2 flagSource,
            final ValueSource2 enabledSource, final Slot describer) {
        this.modeSource = modeSource;
        this.flagSource = flagSource;
        this.enabledSource = enabledSource;
        this.describer = describer;
    }

    public final static ValueSource2 create(final PublisherSource publisherSource,
            final HierarchyNode parameter, final Slot enableConfig) {
        // The flag operand is built from the reverse publisher of a PublisherPair2 for this
        // parameter and configuration, then handed to createWithOperand.
        return createWithOperand(publisherSource, parameter, Model.operandFor(publisherSource, parameter,
                PublisherPair2.create(publisherSource, parameter, enableConfig).getReversePublisher(), enableConfig),
                enableConfig);
    }

    public final static ValueSource2 createWithOperand(final PublisherSource publisherSource,
            final HierarchyNode parameter, final ValueSource2 enableMonitor, final Slot describer) {
        // The mode comes from a VLAN chooser over the same publisher source and parameter; the
        // enabled flag comes from ConditionOperator2.
        final ValueSource2 modeSource = VlanChooser.buildChooser(new Scope(
                publisherSource, parameter));
        final ValueSource2 enabledSource = ConditionOperator2.create(publisherSource,
                parameter, describer);
        return new OperationScalar(
                new ConditionOperator3(modeSource, enableMonitor, enabledSource, describer));
    }

    public final Object operate() {
        // Each operand value is cast without a check, so the enabled and flag sources must publish
        // Booleans and the mode source a ProtectionMode.
        if (!((Boolean) enabledSource.getValue()).booleanValue()) return Boolean.FALSE;
        final ProtectionMode mode = (ProtectionMode) modeSource.getValue();
        Object normal;
        if (mode.isCustom()) {
            // Example: a custom, writable mode with the flag TRUE gives FALSE, and with the flag
            // FALSE gives TRUE.
            if (mode.isReadOnly()) normal = Boolean.FALSE; else normal = CalendarFormatter.toBoolean(!(((Boolean) flagSource
                    .getValue()).booleanValue()));
        } else normal = Boolean.TRUE;
        return normal;
    }

    /**
     * Empty on purpose within this class: setting the scalar does not write back to any operand.
     */
    public final void inverse(final Object value) {
    }

    public final String toString() {
        return describer.getLabel();
    }

    public final PublishedValue2[] getOperands() {
        // The describer is left out of this list because it only supplies the label for toString.
        return new ValueSource2[] {
                modeSource, flagSource, enabledSource
        };
    }
}

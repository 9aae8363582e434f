/*
 * Extends ControlSensorModel with primary and secondary ring controls that share one
 * ControlSettingObserver, and also reads a primary and a secondary diagnostic mode.
 * populateDefaults adds both mode values to the transaction, and applyValues finds them in the
 * reply by definition. The stored modes are served as chart styles.
 */
package wmt.radiodist.sensormodels;

public final class DualModeSensorModel extends ControlSensorModel implements ChartStyleSource {
    private unnamed.DiagnosticValue primaryMode;
    private unnamed.DiagnosticValue secondaryMode;

    public DualModeSensorModel(wmt.common.framework.AddressedTarget addressedTarget, wmt.common.framework.Locatable locatable, wmt.common.framework.DataSource context) {
        super(addressedTarget, locatable, context);
        ControlSettingObserver observer = new ControlSettingObserver(this);
        addControl(ControlSettingObserver.create(wmt.common.framework.ControlId.RING_CONTROL_PRIMARY, syviza.definition.MibDefinitions.ringControlPrimary, syviza.definition.MibDefinitions.ringControlPrimaryState, observer));
        addControl(ControlSettingObserver.create(wmt.common.framework.ControlId.RING_CONTROL_SECONDARY, syviza.definition.MibDefinitions.ringControlSecondary, syviza.definition.MibDefinitions.ringControlSecondaryState, observer));
    }

    public final void populateDefaults(unnamed.Transaction transaction) {
        super.populateDefaults(transaction);
        // Both mode entries start at 0; applyValues looks them up by definition rather than by
        // position.
        unnamed.IntegerValue integerValue = new unnamed.IntegerValue(getContext(), syviza.definition.MibDefinitions.primaryDiagnosticMode, 0);
        unnamed.IntegerValue integerValue2 = new unnamed.IntegerValue(getContext(), syviza.definition.MibDefinitions.secondaryDiagnosticMode, 0);
        transaction.addEntry(integerValue);
        transaction.addEntry(integerValue2);
    }

    public final void applyValues(Object[] values) {
        boolean z = false;
        unnamed.IntegerValue integerValue = (unnamed.IntegerValue) unnamed.ProtocolObjects.find(values, syviza.definition.MibDefinitions.primaryDiagnosticMode);
        unnamed.IntegerValue integerValue2 = (unnamed.IntegerValue) unnamed.ProtocolObjects.find(values, syviza.definition.MibDefinitions.secondaryDiagnosticMode);
        unnamed.DiagnosticValue primary = unnamed.DiagnosticValue.fromValue(integerValue.getValue());
        unnamed.DiagnosticValue secondary = unnamed.DiagnosticValue.fromValue(integerValue2.getValue());
        // Modes are compared by reference, and a change to either one sets the flag, so a single
        // event covers both.
        if (primary != this.primaryMode) {
            z = true;
            this.primaryMode = primary;
        }
        if (secondary != this.secondaryMode) {
            z = true;
            this.secondaryMode = secondary;
        }
        // The parent applies its control values before the event fires, so listeners see the new
        // modes and the new controls together.
        super.applyValues(values);
        if (z) {
            fireChange();
        }
    }

    /**
     * Both styles are null until the first applyValues.
     */
    public final unnamed.DiagnosticValue getPrimaryStyle() {
        return this.primaryMode;
    }

    public final unnamed.DiagnosticValue getSecondaryStyle() {
        return this.secondaryMode;
    }
}

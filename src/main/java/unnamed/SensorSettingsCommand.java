/*
 * Session task for a sensor's level, clock source and enabled flag. onPrepare adds entries for all
 * three, onSend adds the level and clock source taken from the settings, and onStatus copies the
 * three returned values back into the settings. Each invalid value is replaced by a default and
 * recorded as a formatted error, and then the task finishes.
 */
package unnamed;

import wmt.common.framework.AddressedTarget;
import wmt.common.framework.Locatable;
import wmt.common.sensormodels.ClockSource;
import syviza.definition.MibDefinitions;

public final class SensorSettingsCommand
extends AbstractSessionTask {
    private final SensorSettings settings;

    public SensorSettingsCommand(String string, AddressedTarget addressedTarget, Locatable locatable, SensorSettings sensorSettings) {
        super(string, addressedTarget, locatable);
        // The settings must not be null, because onSend and onStatus use them without checks.
        ContextValidator.requireNonNull(sensorSettings);
        this.settings = sensorSettings;
    }

    @Override
    protected final void onPrepare(Transaction transaction) {
        // onStatus reads values[0] to values[2] as level, clock source and enabled, which is the
        // order the entries are added here.
        ContextId handler = this.getOkResult();
        transaction.addEntry(new IntegerValue(handler, MibDefinitions.sensorLevel, 0));
        transaction.addEntry(new IntegerValue(handler, MibDefinitions.sensorClockSource, 0));
        transaction.addEntry(new IntegerValue(handler, MibDefinitions.sensorEnabled, 0));
    }

    @Override
    protected final void onSend(Transaction transaction) {
        int n = this.settings.getLevel();
        // Only the level and the clock source are written, and both use the id from getFailResult;
        // the enabled flag is not sent.
        IntegerValue integerValue = new IntegerValue(this.getFailResult(), MibDefinitions.sensorLevel, 0);
        integerValue.setInt(n);
        IntegerValue integerValue2 = new IntegerValue(this.getFailResult(), MibDefinitions.sensorClockSource, 0);
        integerValue2.setInt(this.settings.getClockSource().getValue());
        // entry order depends on whether the level is the default one
        if (n == DiagnosticControlState.defaultState.getLevel()) {
            transaction.addEntry(integerValue);
            transaction.addEntry(integerValue2);
        } else {
            transaction.addEntry(integerValue2);
            transaction.addEntry(integerValue);
        }
    }

    @Override
    protected final void onStatus(Object[] values) {
        IntegerValue integerValue = (IntegerValue)values[0];
        // If setLevel throws IllegalArgumentException, the level becomes 0 and the error records
        // the rejected number and the replacement "0".
        try {
            int level = integerValue.getValue();
            this.settings.setLevel(level);
        }
        catch (IllegalArgumentException illegalArgumentException) {
            this.settings.setLevel(0);
            this.addFormattedError(Messages.invalidNumber.join(new String[0]), Integer.toString(integerValue.getValue()), "0");
        }
        IntegerValue integerValue2 = (IntegerValue)values[1];
        try {
            // An unknown clock code falls back to PRIMARY, with an error showing "Unknown(code)"
            // and PRIMARY's text.
            ClockSource clockSource = ClockSource.fromValue(integerValue2.getValue());
            this.settings.setClockSource(clockSource);
        }
        catch (IllegalArgumentException illegalArgumentException) {
            this.settings.setClockSource(ClockSource.PRIMARY);
            this.addFormattedError(Messages.invalidClockSource.join(new String[0]), new StringBuffer().append("Unknown(").append(integerValue2.getValue()).append(")").toString(), ClockSource.PRIMARY.toString());
        }
        IntegerValue integerValue3 = (IntegerValue)values[2];
        int n;
        // Only 0 and 1 are accepted. Example: 2 sets enabled to false and records "Unknown(2)"
        // with "false".
        if ((n = integerValue3.getValue()) != 0 && n != 1) {
            this.settings.setEnabled(false);
            this.addFormattedError(Messages.invalidFlag.join(new String[0]), new StringBuffer().append("Unknown(").append(n).append(")").toString(), "false");
        } else {
            this.settings.setEnabled(n == 1);
        }
        // Reached after all three values are handled, even when errors were recorded.
        this.finish();
    }
}

package unnamed;

import portal.publishers.ErrorList;
import portal.publishers.ValueSource2;

/**
 * Shows a source as a two-state option: a zero, false or off value of the source reads as the
 * off value and any other as the on value; writing the off value writes zero and the on value
 * writes the time set before it (setBound, as a timed choice sets it: ChoiceEditor) or else one,
 * as SwitchModel writes its time; the selected index is the source's number (the time left). The option is its own condition (true while on) and its own refresh target.
 */
public final class OptionValue implements ConfigurableValue2 {
    /** The option states the terminal reports. */
    public static final Object enabled = syviza.definition.OptionValue.ON;
    public static final Object disabled = syviza.definition.OptionValue.OFF;
    public static final Object onValue = enabled;
    public static final Object offValue = disabled;
    public static final Object OFF = disabled;
    /** The off state that a new option shows until the source says otherwise. */
    public static final Object DEFAULT = disabled;
    public static final Object DEFAULT_VALUE = disabled;
    /** The name of the single property such an option offers. */
    public static final String PROPERTY_NAME = "Enabled";

    private final ValueSource2 source;
    private final Object on;
    private final Object off;
    private IntHolder bound;
    private boolean modified;
    final OptionValue condition = this;
    final OptionValue target = this;

    public OptionValue(ValueSource2 source, Object on, Object off) {
        this.source = source;
        this.on = on;
        this.off = off;
    }

    /** Whether the option is on. */
    final boolean isTrue() {
        return hasValue() && getValue() == on;
    }

    /** Reads the source again, so that its listeners hear the current state. */
    final void refresh() {
        source.matches(source.getValue());
    }

    public final Object getValue() {
        final Object value = source.getValue();
        if (value == null)
            return off;
        if (value instanceof Number)
            return ((Number)value).intValue() != 0 ? on : off;
        if (value instanceof Boolean)
            return ((Boolean)value).booleanValue() ? on : off;
        if (value == syviza.definition.OptionValue.OFF)
            return off;
        return value.equals(on) || value == syviza.definition.OptionValue.ON ? on : off;
    }

    public final void setValue(Object value) {
        modified = true;
        if (value == off)
            source.matches(IntHolder.ZERO);
        else if (value == on)
            source.matches(bound != null ? bound : IntHolder.ONE);
        else
            source.matches(value);
    }

    public final IntHolder getLowerBound() {
        return IntHolder.ZERO;
    }

    public final IntHolder getUpperBound() {
        return bound != null ? bound : IntHolder.ONE;
    }

    public final void setBound(IntHolder boundary) {
        bound = boundary;
    }

    public final boolean isModified() {
        return modified;
    }

    public final boolean hasValue() {
        return source.isEditable();
    }

    public final boolean isAvailable() {
        return source.isEditable();
    }

    public final boolean isValid() {
        return source.isEditable() && !source.getState().hasErrors();
    }

    public final IntHolder getNumber() {
        return getValue() == on ? IntHolder.ONE : IntHolder.ZERO;
    }

    public final IntHolder getMode() {
        return getNumber();
    }

    public final IntHolder getModifier() {
        return IntHolder.ONE;
    }

    public final IntHolder getSelectedIndex() {
        return source.getValue() instanceof IntHolder ? (IntHolder) source.getValue() : getNumber();
    }

    public final boolean hasDefault() {
        return true;
    }

    public final IntHolder getDefaultIndex() {
        return IntHolder.ZERO;
    }

    public final boolean isEditable() {
        return source.isEditable();
    }

    public final boolean isVisible() {
        return source.isVisible();
    }

    public final ErrorList getState() {
        return source.getState();
    }

    public final void attach(Refreshable3 listener) {
        source.attach(listener);
    }

    public final void detach(Refreshable3 listener) {
        source.detach(listener);
    }

    public final boolean isActive() {
        return source.isActive();
    }

    public final String toString() {
        return String.valueOf(getValue());
    }
}

package unnamed;

/**
 * A boolean managed object held only in memory; it starts false and tells its listeners of each
 * change.
 */
final class BooleanSetting2 implements BooleanSetter {
    private final ObservableValue value = new ObservableValue(this, Boolean.class, Boolean.FALSE);

    public final void setValue(boolean newValue) {
        value.setValue(CalendarFormatter.toBoolean(newValue));
    }

    public final void addManagedObjectChangeListener(StateListener2 listener) {
        value.addListener(listener);
    }

    public final void removeManagedObjectChangeListener(StateListener2 listener) {
        value.removeListener(listener);
    }

    public final Object getObject() {
        return value.getValue();
    }

    public final void setObject(Object obj) {
        setValue(((Boolean) obj).booleanValue());
    }

    public final String stringValue() {
        return String.valueOf(getObject());
    }

    public final String getName() {
        return "";
    }
}

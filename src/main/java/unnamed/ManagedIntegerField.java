/*
 * Exposes one integer of a protocol object, identified by a name, an ObjectDef and an instance, as
 * an observable field. Values come in from the protocol through setDaBase and go out through
 * getDaBase, while other code uses get, set and setObject. All of these read or write the one
 * ObservableValue, on which listeners are also registered. The private constructor holds the min
 * and max that set and setDaBase check against, and the public constructors all pass the full int
 * range.
 */
package unnamed;

import wmt.common.framework.ModelException;
import wmt.common.framework.ValueChangeDetails;
import syviza.definition.ObjectDef;

    public final class ManagedIntegerField implements BoundField, Expression {

    public ManagedIntegerField(final String name, final ObjectDef objectdef,
                               final DottedValue instance, final boolean isReadOnly) {
        this(name, objectdef, instance, 0);
        // This constructor applies isReadOnly after the field is created.
        setReadOnly(isReadOnly);
    }

    public ManagedIntegerField(final String name, final ObjectDef objectdef,
                               final DottedValue instance) {
        this(name, objectdef, instance, 0);
    }

    public ManagedIntegerField(final String name, final ObjectDef objectdef,
                               final DottedValue instance, final int i) {
        // The initial value is i and the range is the full int
        // range, so range checks never fail through this path.
        this(name, objectdef, instance, i, Integer.MIN_VALUE, Integer.MAX_VALUE);
    }

    private ManagedIntegerField(final String name, final ObjectDef objectdef,
                                final DottedValue instance, final int initialValue, final int minValue,
                                final int maxValue) {
        // The ObjectDef is required, since setDaBase compares each incoming object's type with it.
        assert objectdef != null;
        _name = name;
        _objectDef = objectdef;
        _instance = instance;
        _min = minValue;
        _max = maxValue;

        // The field starts from the given initial value and is the single store of the value and
        // its listeners.
        _managedObject = new ObservableValue(this, Integer.class, new Integer(initialValue));
    }

    public final int get() {
        return ((Integer) _managedObject.getValue()).intValue();
    }

    public final long getUnsigned() {
        // The int is sign-extended to long and masked to its low 32 bits, so -1 reads as
        // 4294967295 and 5 stays 5.
        return get() & 4294967295L;
    }

    @Override
    public final String getName() {
        return _name;
    }

    @Override
    public final void setDaBase(final ProtocolObject protocolObject)
            throws ModelException {
        // The incoming object must have this field's ObjectDef and be an IntegerValue, or the cast
        // throws ClassCastException.
        assert protocolObject.getObjectType().equals(_objectDef);
        final IntegerValue value = (IntegerValue) protocolObject;
        final int newValue = value.getValue();
        if (!isValueValid(newValue)) {
            // The observable is reset before the exception is built, so the reported current value
            // is the one after the reset.
            _managedObject.reset();
            throw new ModelException("Out of range", ValueChangeDetails
                    .create(_name, Integer.toString(newValue),
                            Integer.toString(get())));
        }
        // Accepted values are stored with setRawValue, not through the setValue path that set
        // uses.
        _managedObject.setRawValue(new Integer(newValue));
    }

    @Override
    public final ProtocolObject getDaBase(final ContextId ctxtId) {
        // A new IntegerValue is built on each call, tagged with the given context id, this field's
        // definition and its instance.
        final IntegerValue value = new IntegerValue(ctxtId, _objectDef,
                _instance);
        value.setInt(get());
        return value;
    }

    @Override
    public final void addManagedObjectChangeListener(final StateListener2 l) {
        _managedObject.addListener(l);
    }

    @Override
    public final void removeManagedObjectChangeListener(final StateListener2 l) {
        _managedObject.removeListener(l);
    }

    private boolean isValueValid(final int value) {
        return value >= _min && value <= _max;
    }

    public final void set(final int value) {
        // Valid values go through setValue; invalid ones are printed to standard output and
        // rejected with an IllegalArgumentException naming the range.
        if (!isValueValid(value)) {
            System.out.println(Messages.valueOutOfRange.format(new String[0]) + " " + value);
            throw new IllegalArgumentException("Expected range: " + _min + "-"
                    + _max + " got: " + value);
        } else {
            _managedObject.setValue(new Integer(value));
            return;
        }
    }

    public final void setRadioValue(final int value) {
        // The argument is stored as the raw value.
        _managedObject.setRawValue(new Integer(value));
    }

    @Override
    public final void setReadOnly(final boolean readOnly) {
        _managedObject.setModified(readOnly);
    }

    @Override
    public final boolean isReadOnly() {
        return _managedObject.isModified();
    }

    @Override
    public final void wrote() {
        // Marks the current value as written by committing the observable.
        _managedObject.commit();
    }

    public final String stringValue() {
        return Integer.toString(get());
    }

    @Override
    public final Object getObject() {
        return new Integer(get());
    }

    public final void setObject(final Object obj) {
        set(((Integer) obj).intValue());
    }

    @Override
    public final String toString() {
        // For a field named gain holding 7 this gives gain[<instance>]=7, with the instance in its
        // own string form.
        return _name + '[' + _instance + "]" + '=' + _managedObject.getValue();
    }

    private final ObservableValue _managedObject;
    private final String _name;
    private final ObjectDef _objectDef;
    private final DottedValue _instance;

    private final int _min;
    private final int _max;
}

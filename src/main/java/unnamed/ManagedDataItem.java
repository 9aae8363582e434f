/*
 * Holds one named byte-array value for an object definition and context in an ObservableValue,
 * converting it to and from an OctetStringValue protocol object. setDaBase decodes incoming
 * objects into the holder, and getDaBase builds a fresh outgoing object from the current bytes.
 * State listeners are registered on the holder itself. The read-only flag, commit and the generic
 * getObject and setObject access all delegate to that same holder.
 */
package unnamed;

import wmt.common.framework.CompoundValue;
import wmt.common.framework.ErrorDetail;
import syviza.definition.ObjectDef;
import wmt.common.framework.ErrorDetails;

public final class ManagedDataItem implements BoundField {
    private final ObservableValue valueHolder;
    private final String name;
    private final ObjectDef definition;
    private final DottedValue context;

    public ManagedDataItem(String name, ObjectDef definition, DottedValue context) {
        // Items made by the public constructor start with an empty byte array.
        this(name, definition, context, new byte[0]);
    }

    private ManagedDataItem(String name, ObjectDef definition, DottedValue context, byte[] value) {
        this.name = name;
        this.definition = definition;
        this.context = context;

        // The holder is typed byte[], so every value stored or read here is a byte array.
        valueHolder = new ObservableValue(this, byte[].class, value);
    }

    /*
    *  ##################### DataItem implementation ########################
    */

    public final void setDaBase(ProtocolObject dataBase) throws CompoundValue {
        // Checked only when assertions are enabled; otherwise an object of another definition is
        // accepted.
        assert dataBase.getObjectType().equals(definition);

        try {
            // The argument must be an OctetStringValue; other types raise a ClassCastException
            // that is not caught here.
            valueHolder.setRawValue(((OctetStringValue) dataBase).getBytes2());
        }
        catch (NullPointerException nullException) {
            // On a null value the holder is reset before the error is built, so the error details
            // describe the bytes held after the reset.
            valueHolder.reset();

            ErrorDetail errorInfo = ErrorDetail.create(name,
                    Messages.decodeError.join(new String[0]),
                    ErrorDetails.describe(getBytes()));

            throw new CompoundValue("Decode error", errorInfo);
        }
    }

    public final ProtocolObject getDaBase(ContextId contextId) {
        // A new protocol object is built on every call for the given context id, this item's
        // definition and its context.
        OctetStringValue octetValue = new OctetStringValue(contextId, definition, context);
        octetValue.setBytes(getBytes());
        return octetValue;
    }

    public final String getName() {
        return name;
    }

    public final void addManagedObjectChangeListener(StateListener2 stateListener2) {
        valueHolder.addListener(stateListener2);
    }

    public final void removeManagedObjectChangeListener(StateListener2 stateListener2) {
        valueHolder.removeListener(stateListener2);
    }
    /*
    *  ################# ManagedDataItem-specific operations ##################
    */

    /**
     * Gets the byte-array value of the data in this item.
     * @return The value.
     */
    public final byte[] getBytes() {
        return (byte[]) valueHolder.getValue();
    }

    public final void setReadOnly(boolean readOnly) {
        // The read-only flag is stored as the holder's modified flag, and isReadOnly reads the
        // same flag back.
        valueHolder.setModified(readOnly);
    }

    public final boolean isReadOnly() {
        return valueHolder.isModified();
    }

    public final void wrote() {
        // Marks the current value as written by committing it in the holder.
        valueHolder.commit();
    }

    /*
    * ################ Operations needed for use in bindable record ##########
    */

    public final String stringValue() {
        throw new UnsupportedOperationException();
    }

    public final Object getObject() {
        return getBytes();
    }

    public final void setObject(Object object) {
        // The value is cast to a byte array, matching the type the holder was created for.
        valueHolder.setValue((byte[]) object);
    }

    /*
    * ##################### Miscellaneous override ###########################
    */

    public final String toString() {
        return name + "[" + context + "]=" + valueHolder.getValue();
    }
}

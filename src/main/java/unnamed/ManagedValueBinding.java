/*
 * Keeps one ItemType value in an ObservableValue and moves it to and from octet string protocol
 * objects. setDaBase decodes the bytes of an incoming object into the holder, and getDaBase builds
 * a new OctetStringValue from the current value. Listeners register on the holder and are told of
 * its changes. wrote commits the holder once the value has been written.
 */
package unnamed;

import wmt.common.framework.CompoundValue;
import wmt.common.framework.ErrorDetail;

/**
 * Managed value holding an <code>ItemType</code> that is read from and
 * written to an octet string protocol object.
 */
public final class ManagedValueBinding implements BoundField {
   
    private final ObservableValue holder;
    
    private final String name;
    private final syviza.definition.ObjectDef dataType;
    private final DottedValue objectId;
    
    /**
     * True when assertions are off for this class, so the type check in setDaBase runs only when
     * assertions are enabled.
     */
    private static boolean assertionsDisabled()
    {
        return !ManagedValueBinding.class.desiredAssertionStatus();
    }

	public ManagedValueBinding(String name, syviza.definition.ObjectDef dataType, DottedValue objectId, 
			ItemType defaultValue) {
		this.name = name;
		this.dataType = dataType;
		this.objectId = objectId;
		this.holder = new ObservableValue(this, 
				ItemType.class, defaultValue);
	}

	public final void setDaBase(ProtocolObject object)
            throws CompoundValue {
        // Precondition: the object's type must equal dataType. With assertions off this is not
        // checked, and the cast below throws ClassCastException for any object that is not an
        // OctetStringValue.
        if (!assertionsDisabled() && !object.getObjectType().equals(dataType)) {
            throw new AssertionError();
        }
        try {
            holder.setRawValue(new ItemType(((OctetStringValue) object)
                    .getBytes2()));
        } catch (IllegalArgumentException e) {
            // The holder is reset before the error detail is built, so getValue() below reports
            // the value after the reset rather than the bytes that could not be decoded.
            holder.reset();
            final ErrorDetail cause = ErrorDetail.create(name, Messages.decodeError.format(new String[0]),
                    getValue().toString());
            throw new CompoundValue("Decode error", cause);
        }
    }

    public final ProtocolObject getDaBase(ContextId context) {
        // A fresh protocol object is built on every call, carrying this binding's dataType and
        // objectId and the bytes of the current value.
        OctetStringValue value = new OctetStringValue(context, dataType, objectId);
        value.setValue(this.getValue().toBytes());
        return value;
    }

    public final String getName() {
        return name;
    }

    public final void addManagedObjectChangeListener(StateListener2 listener) {
        holder.addListener(listener);
    }

    public final void removeManagedObjectChangeListener(StateListener2 listener) {
        holder.removeListener(listener);
    }
    
    public final ItemType getValue() {
        return (ItemType) holder.getValue();
    }

    public final void setValue(ItemType value)
    {
        holder.setValue(value);
    }

    public final void setReadOnly(boolean readOnly) {
        holder.setModified(readOnly);
    }

    public final boolean isReadOnly() {
        return holder.isModified();
    }

    public final String stringValue() {
        return this.getValue().toString();
    }

    public final Object getObject() {
        return this.getValue();
    }

    public final void setObject(Object object) {
        this.setValue((ItemType) object);
    }

    public final void wrote() {
        holder.commit();
    }
}

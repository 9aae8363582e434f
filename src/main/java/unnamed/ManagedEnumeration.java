/*
 * Binds an enumerated managed value to a protocol object. setDaBase decodes an incoming integer
 * through the enum table into the observable value, and getDaBase encodes the current value's code
 * into a new integer object. Listeners, the read-only flag and the commit after a write are all
 * handed to that same observable value.
 */
package unnamed;

import wmt.common.framework.CompoundValue;
import syviza.definition.ObjectDef;

public final class ManagedEnumeration implements BoundField {
  public ManagedEnumeration(EnumTable store, String name, ObjectDef type, DottedValue descriptor, EnumBase initial) {
    this.store = store;
    this.name = name;
    this.type = type;
    this.descriptor = descriptor;
    binding = new ObservableValue(this, store.getEnumClass(), initial);
  }

  public final void setDaBase(ProtocolObject object) throws CompoundValue {
    // The incoming object must have this field's type and must be an IntegerValue.
    assert object.getObjectType().equals(type);
    try {
      binding.setRawValue(store.lookupByRef((IntegerValue)object));
    }
    catch (EnumLookupException ex) {
      // On an unknown code the value is reset before the error is built, so the message gives the
      // code that was received and the label of the value after the reset.
      binding.reset();
      throw new CompoundValue("Decode error", wmt.common.framework.ErrorDetail.create(name, LocalizedText.unknownParen.join(new String[0])+((IntegerValue)object).getValue()+")", getValue().getLabel()));
    }
  }

  public final ProtocolObject getDaBase(ContextId context) {
    final IntegerValue result;
    (result = new IntegerValue(context, type, descriptor)).setInt(getValue().getCode());
    return result;
  }

  public final String getName() {
    return name;
  }

  public final void addManagedObjectChangeListener(StateListener2 listener) {
    binding.addListener(listener);
  }


  public final void removeManagedObjectChangeListener(StateListener2 listener) {
    binding.removeListener(listener);
  }

  public final EnumBase getValue() {
    return (EnumBase)binding.getValue();
  }

  public final void setValue(EnumBase initial) {
    binding.setValue(initial);
  }

  public final void setReadOnly(boolean readOnly) {
    // The read-only flag is kept in the observable value's modified flag, which isReadOnly reads
    // back.
    binding.setModified(readOnly);
  }

  public final boolean isReadOnly() {
    return binding.isModified();
  }

  public final void wrote() {
    binding.commit();
  }

  public final String stringValue() {
    return getValue().getLabel();
  }
  public final Object getObject() {
    return getValue();
  }
  public final void setObject(Object o) {
    setValue((EnumBase)o);
  }
  public final String toString() {
    return "ManagedEnumeration:"+name;
  }

  private final ObservableValue binding;
  private final EnumTable store;
  private final String name;
  private final ObjectDef type;
  private final DottedValue descriptor;
}

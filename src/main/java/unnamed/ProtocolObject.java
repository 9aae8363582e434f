/*
 * Base for values exchanged in a protocol. Each value is tied to an object definition that
 * supplies its ID, name, type and maximum width, and carries a context ID, an instance index,
 * 16-bit flags and a version read from input. Subclasses hold the value itself, set it through
 * setValue or setStringValue and implement validate, which readFrom runs after a matching ID.
 * writeTo and readFrom handle the header fields here and can be overridden. The base equality and
 * hashing use the object ID, context ID, instance and flags, not the version.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public abstract class ProtocolObject {
  private syviza.definition.ObjectDef objectType;
  private ContextId contextId;
  private short flags;
  private DottedValue instance;
  private short version;

  public final int getObjectId() {
    return objectType.getObjectId();
  }

  public final short getVersion() {
    return version;
  }

  /** The type code of this object's definition. */
  public final int getType() {
    return objectType.getType();
  }

  protected int getMaxLength() {
    return objectType.getWidth();
  }

  /**
   * The typed setters fail only when assertions are enabled and otherwise do nothing, so they are
   * left for subclasses to override.
   */
  public void setInt(int value) {
    assert false;
  }

  public void setLong(long value) {
    assert false;
  }

  public void setString(String value) {
    assert false;
  }

  public void setBytes(byte data[]) {
    assert false;
  }

  public abstract void setValue(Object obj);

  /**
   * Keeps only the low 16 bits, so 0x12345 is stored as 0x2345.
   */
  public final void setFlags(int changes) {
    flags = (short)changes;
  }

  public final DottedValue getInstance() {
    return instance;
  }

  public final void setContextId(ContextId id) {
    contextId = id;
  }

  public final void setInstance(DottedValue value) {
    instance = value;
  }

  public final short getFlags() {
    return flags;
  }

  public final ContextId getContextId() {
    return contextId;
  }

  public String toString() {
    return "BASE OBJECT";
  }

  public String toDisplayString() {
    return toString();
  }

  /**
   * Writes only the object ID, as a two-byte short, and does not use the validate flag.
   */
  public void writeTo(DataOutputStream output, boolean validate) throws IOException {
    int val = objectType.getObjectId();
    output.writeShort(val);
  }

  /**
   * Reads the object ID and then the version, both as shorts, so the input must be positioned at
   * that header.
   */
  public void readFrom(DataInputStream input, boolean validate) throws IOException {
    int recId = input.readShort();
    version = input.readShort();
    // With validate set, a mismatched ID throws ProtocolException, and a matching ID runs the
    // subclass validate unless the ID is 10000; without it the ID is read but not checked.
    if (validate)
      if (recId != objectType.getObjectId())
        throw new ProtocolException("Received objectId does not match requested. Expected: " + objectType.getObjectId() + " (" + objectType.getName() + "), " + "Actual: " + recId);
      else if (objectType.getObjectId() != 10000)
        validate();
  }

  /**
   * Builds a debug line such as "  ID 5 (name)3  context ID c instance i value v", in which the
   * type follows the closing parenthesis with no space.
   */
  public final String describeFull() {
    StringBuffer sb = new StringBuffer();
    sb.append("  ID ");
    sb.append(objectType.getObjectId());
    sb.append(" (");
    sb.append(objectType.getName());
    sb.append(")");
    sb.append(objectType.getType());
    sb.append("  context ID ");
    sb.append(contextId);
    sb.append(" instance ");
    sb.append(instance);
    sb.append(" value ");
    sb.append(toString());
    return sb.toString();
  }

  protected abstract void validate()
    throws ProtocolException;

  /**
   * contextId and instance must be non-null here, because their equals is called directly.
   */
  public boolean equals(Object other) {
    if (this == other)
      return true;
    if (!(other instanceof ProtocolObject))
      return false;
    ProtocolObject obj = (ProtocolObject)other;
    if (flags != obj.flags)
      return false;
    if (objectType.getObjectId() != obj.objectType.getObjectId())
      return false;
    if (!contextId.equals(obj.contextId))
      return false;
    return instance.equals(obj.instance);
  }

  /**
   * Combines the same four fields as equals with multiplier 29, so objects that are equal hash
   * alike.
   */
  public int hashCode() {
    int result = 29 * objectType.getObjectId() + contextId.hashCode();
    result = 29 * result + flags;
    result = 29 * result + instance.hashCode();
    return result;
  }

  public abstract void setStringValue(String s);

  public final String getName() {
    return objectType.getName();
  }

  public final syviza.definition.ObjectDef getObjectType() {
    return objectType;
  }

  ProtocolObject(ContextId cid, syviza.definition.ObjectDef od) {
    // Uses a default-constructed instance.
    this(cid, od, new DottedValue());
  }

  ProtocolObject(ContextId cid, syviza.definition.ObjectDef od, int idx) {
    // Builds the instance from a single index.
    this(cid, od, new DottedValue(idx));
  }

  ProtocolObject(ContextId cid, syviza.definition.ObjectDef od, DottedValue val) {
    objectType = od;
    contextId = cid;
    instance = val;
    flags = 0;
    // Caps the definition's width at 1500, but the check runs only with assertions enabled;
    // version stays 0 until readFrom sets it.
    assert objectType.getWidth() <= 1500;
  }
}

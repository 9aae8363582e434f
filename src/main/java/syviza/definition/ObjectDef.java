/*
 * Describes one managed object: its id, name, type code, width, enabled and editable flags, and an
 * optional EnumTable of named values. It also acts as a sortable, hashable column keyed by that
 * id. Ids come from the caller for built-in definitions or from GeneratedObjectId for generated
 * ones. Every constructor records the id and name in a shared static map and reports a reused id
 * when ErrorReporter is enabled. Equality, hashing and ordering use the object id alone, after
 * WrappedColumn wrappers are removed. The width drives truncateToWidth and the length accessors,
 * and the type code drives isUnsigned.
 */
package syviza.definition;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import portal.publishers.Column;

import unnamed.EnumTable;
import unnamed.ErrorReporter;
import unnamed.ObjectDefinition;
import unnamed.ObjectDefinitionRegistry;
import unnamed.ValueHolder3;

public final class ObjectDef implements ObjectDefinition, Comparable, Column {
    private final int objectId;
    private final String description;
    /**
     * Not final, because setType can change it after construction, which also changes what
     * isUnsigned returns.
     */
    private byte typeCode;
    private final int width;
    private final boolean enabled;
    private final boolean editable;
    private final boolean builtin;
    /**
     * Null until setDescriptor is called, since no constructor assigns a table.
     */
    private EnumTable descriptor;
    /**
     * Only the constructor that takes a marker byte sets this to true.
     */
    private boolean extended;
    private boolean dirty;
    private Collection members;
    /**
     * -1 means no index; generated definitions take their id as index, while built-in ones keep -1
     * until setIndex.
     */
    private int index;
    /**
     * A static map from boxed id to name, shared by all definitions; registering an id again
     * replaces the stored name.
     */
    private static Map registry;
    private static boolean assertionsDisabled;
    private static Class objectDefClass;

    static {
        Class cls = ObjectDef.objectDefClass;
        if (cls == null) {
            cls = (new ObjectDef[0]).getClass().getComponentType();
            objectDefClass = cls;
        }

        // True when assertions are off for this class, so the null and replacement checks in the
        // constructor and setDescriptor run only with assertions enabled.
        assertionsDisabled = !cls.desiredAssertionStatus();
        registry = new HashMap();
    }

    /**
     * Builds a generated definition with fixed settings: enabled, type code 2, width 32, one value
     * of 0 and editable. Only the description and access arguments are passed through.
     */
    public ObjectDef(String description, boolean enabled, byte type, int width, int value,
            boolean editable, String access) {
        this(description, true, (byte) 2, 32, new Object[]{new Integer(0)},
                true, access);
    }

    /**
     * Always produces a disabled definition marked extended; the enabled argument and the marker
     * are not read, and extended is set after the delegated constructor has registered the id.
     */
    public ObjectDef(String description, boolean enabled, byte type, int width,
            Object[] values, boolean editable, String access, byte marker) {
        this(description, false, type, width, values, editable, null, access);
        this.extended = true;
    }

    public ObjectDef(String description, boolean enabled, byte type, int width,
            Object[] values, boolean editable, String access) {
        this(description, enabled, type, width, values, editable, null, access);
    }

    /**
     * Asks GeneratedObjectId for an id based on the settings and uses it as both objectId and
     * index. builtin stays false, the descriptor stays null and the access string is not stored.
     */
    private ObjectDef(String descr, boolean enabled, byte type, int width,
            Object[] valueList, boolean editable, EnumTable descriptor, String access) {
        super();
        this.members = new ArrayList();
        this.index = -1;
        GeneratedObjectId generated = GeneratedObjectId.create(descr, enabled, type, width, valueList, editable);
        this.objectId = generated.getId();
        this.description = descr;
        this.typeCode = type;
        this.width = width;
        this.index = generated.getId();
        this.builtin = false;
        this.enabled = enabled;
        this.editable = editable;
        this.descriptor = null;
        registerId(this.objectId, descr);
    }

    private static void registerId(int id, String name) {
        // The message is only printed; the put below runs regardless, so a second registration of
        // id 10000 leaves the second name in the map.
        if (registry.containsKey(ValueHolder3.boxInt(id)) && ErrorReporter.isEnabled()) {
            System.out.println("ObjectDef::ObjectDef " + id
                    + " already created for "
                    + (String) registry.get(ValueHolder3.boxInt(id))
                    + " but inserting " + name
                    + " probably duplicate fake object def or LogcalDebugObject nextId is not high enought (this is not serious)");
        }

        registry.put(ValueHolder3.boxInt(id), name);
    }

    /**
     * Builds a built-in definition whose id is chosen by the caller; protocol and access are not
     * stored, and index stays -1.
     */
    public ObjectDef(int objectId, String description, byte type, int width,
            boolean isEnabled, ProtocolVariant protocol, boolean isEditable,
            String access) {
        this.members = new ArrayList();
        this.index = -1;
        // With assertions enabled, a null description fails here before the id is registered.
        if (!assertionsDisabled && description == null) {
            throw new AssertionError();
        } else {
            this.objectId = objectId;
            registerId(this.objectId, description);
            this.description = description;
            this.typeCode = type;
            this.width = width;
            this.enabled = isEnabled;
            this.builtin = true;
            this.editable = isEditable;
        }
    }

    /**
     * Delegates with id 10000, type code 2 (INTEGER in SnmpTypeRegistry), width -1, enabled, SNMP
     * and editable; only the description is taken from the arguments. As a result, every
     * definition built this way shares id 10000 and equals the others.
     */
    public ObjectDef(int id, String description, int width, boolean editable) {
        this(10000, description, (byte) 2, -1, true, ProtocolVariant.SNMP,
                true, "(B_DEFAULT|W_VIEW)");
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final int getObjectId() {
        return this.objectId;
    }

    public final String getName() {
        return this.description;
    }

    public final int getWidth() {
        return this.width;
    }

    public final byte getType() {
        return this.typeCode;
    }

    /**
     * Produces the description, a colon and the id, for example "Speed:12".
     */
    public final String toString() {
        StringBuffer buffer = (new StringBuffer()).append(this.description)
                .append(":");
        return buffer.append(this.objectId).toString();
    }

    public final boolean equals(Object other) {
        // Loops so that nested WrappedColumn layers are removed one by one; it stops once other is
        // this object or is no longer a wrapper.
        while (this != other) {
            if (other instanceof portal.publishers.WrappedColumn) {
                other = ((portal.publishers.WrappedColumn) other).getInner();
                continue;
            }

            // Equal only to another ObjectDef with the same objectId, which matches hashCode; null
            // and other classes give false.
            if (other != null && this.getClass() == other.getClass()) {
                ObjectDef def = (ObjectDef) other;
                if (this.objectId != def.objectId) {
                    return false;
                }

                return true;
            }

            return false;
        }

        return true;
    }

    /**
     * Returns the list itself, so anything added to it changes this definition's members.
     */
    public final Collection getMembers() {
        return this.members;
    }

    public final int hashCode() {
        return this.objectId;
    }

    public final void setIndex(int index) {
        this.index = index;
    }

    public final int getIndex() {
        return this.index;
    }

    /**
     * Orders by ascending objectId by subtracting the ids; an argument that is not an ObjectDef
     * throws ClassCastException.
     */
    public final int compareTo(Object other) {
        ObjectDef def = (ObjectDef) other;
        return this.objectId - def.objectId;
    }

    public final boolean isBuiltin() {
        return this.builtin;
    }

    /**
     * The text that names the object to the user: its description.
     */
    public final String getLabel() {
        return this.description;
    }

    public final String getDescription() {
        return this.description;
    }

    /**
     * A definition has no child columns, so this is null.
     */
    public final Object[] getChildren() {
        return null;
    }

    public final boolean isEditable() {
        return this.editable;
    }

    public final boolean isExtended() {
        return this.extended;
    }

    public final EnumTable getDescriptor() {
        return this.descriptor;
    }

    /**
     * With assertions enabled, rejects null and rejects swapping in a different table once one is
     * set; setting the same table again passes.
     */
    public final void setDescriptor(EnumTable descriptor) {
        if (!assertionsDisabled && descriptor == null) {
            throw new AssertionError();
        } else if (!assertionsDisabled && this.descriptor != descriptor
                && this.descriptor != null) {
            throw new AssertionError();
        } else {
            this.descriptor = descriptor;
        }
    }

    // stores the type that is passed in
    public final void setType(byte type) {
        this.typeCode = type;
    }

    /**
     * No method here clears the flag once it is set.
     */
    public final void markDirty() {
        this.dirty = true;
    }

    public final boolean isDirty() {
        return this.dirty;
    }

    /**
     * Keeps only the low bytes for widths 1 to 3: at width 1, 300 becomes 300 & 255 = 44, and at
     * width 2, -1 becomes 65535. Any other width, such as 4, 32 or -1, returns the value
     * unchanged.
     */
    public final int truncateToWidth(int value) {
        switch (this.getWidth()) {
            case 1:
                return value & 255;
            case 2:
                return value & '\uffff';
            case 3:
                return value & 16777215;
            default:
                return value;
        }
    }

    /**
     * The object's id, which names it on the wire and in messages.
     */
    public final int getOid() {
        return this.objectId;
    }

    /**
     * The definition's place in the order of definitions, its index.
     */
    public final int getOrder() {
        return this.index;
    }

    /**
     * Counters, gauges, time ticks and IP addresses are unsigned, so their 1 and 2 byte values
     * are not sign extended.
     */
    public final boolean isUnsigned() {
        // These codes match SnmpTypeRegistry: 64 IPADDRESS, 65 COUNTER and COUNTER32, 66 GAUGE, 67
        // TICKS and 70 COUNTER64. INTEGER (2) and TRUTHVALUE (68) are treated as signed.
        switch (this.typeCode) {
            case 64:
            case 65:
            case 66:
            case 67:
            case 70:
                return true;
            default:
                return false;
        }
    }

    /**
     * The most characters or bytes a value may hold: the definition's width.
     */
    public final int getMaxLength() {
        return this.width;
    }

    /**
     * The length limit shown to the user, the same as getMaxLength.
     */
    public final int getLimit() {
        return this.width;
    }

    /**
     * The width an editor of this object's values is constrained to.
     */
    public final int getConstraint() {
        return this.width;
    }

    /**
     * A further accessor for the width, returning the same value as getMaxLength, getLimit and
     * getConstraint.
     */
    public final int limits() {
        return this.width;
    }

    /**
     * True when the connected radio's definitions hold an object of this name.
     */
    public final boolean isSupported() {
        // Matches on the description, not on the id.
        return ObjectDefinitionRegistry.getInstance().getObjectDef(this.description) != null;
    }
}

package unnamed;

import java.io.InputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import syviza.definition.DefinitionParser;
import syviza.definition.ObjectDef;

/**
 * The terminal's object definitions, as loaded from its definitions file: each object by name and
 * by id, the event attributes by id and by group and key, and the file's version. Its static
 * methods make the protocol object for a definition and read a received object's value.
 */
public final class ObjectDefinitionRegistry {

    /** Prints the lookups of renamed and unknown definitions. */
    public static boolean debugEnabled = false;

    /** The definition type codes that get their own protocol object. */
    private static final byte OCTET_STRING = 4;
    private static final byte DISPLAY_STRING = 20;
    private static final byte DATE_AND_TIME = 36;
    private static final byte IP_ADDRESS = 64;
    private static final byte TRUTH_VALUE = 68;
    private static final byte CONTEXT_ID = 116;

    private static ObjectDefinitionRegistry instance = null;

    final Map objectsByName = new HashMap();
    final Map objectsById = new HashMap();
    final Map eventObjects = new HashMap();
    final Map objectsByGroup = new HashMap();
    String version = null;

    private ObjectDefinitionRegistry() {
    }

    public static synchronized ObjectDefinitionRegistry getInstance() {
        if (instance == null) {
            instance = new ObjectDefinitionRegistry();
        }
        return instance;
    }

    /**
     * Reads a definitions file into the registry; later entries replace earlier ones of the same
     * name or id.
     */
    public final synchronized void load(InputStream stream) {
        new DefinitionParser(false).parse(stream, new DefinitionRegistrar(this));
    }

    public final synchronized ObjectDef getObjectDef(String name) {
        return (ObjectDef) objectsByName.get(name);
    }

    public final synchronized ObjectDef getObjectDef(int id) {
        return (ObjectDef) objectsById.get(ValueHolder3.boxInt(id));
    }

    /**
     * The highest object id loaded, or 0 with none.
     */
    public final synchronized int getLastId() {
        List ids = new ArrayList(objectsById.keySet());
        if (ids.isEmpty()) {
            return 0;
        }
        Collections.sort(ids, new ReverseIntegerComparator3(this));
        return ((Integer) ids.get(0)).intValue();
    }

    /**
     * The event attributes of a group under a key, such as the events of one equipment type; empty
     * when there are none.
     */
    public final synchronized Collection getCollectionFor(Object group, Object key) {
        Map byKey = (Map) objectsByGroup.get(String.valueOf(group));
        Collection collection = byKey == null ? null : (Collection) byKey.get(String.valueOf(key));
        return collection == null ? new ArrayList() : collection;
    }

    /**
     * The alarm definition with the given id, an event OID or its dotted text, or null.
     */
    public final synchronized wmt.common.framework.AlarmDefinition getEventObject(Object id) {
        return (wmt.common.framework.AlarmDefinition) eventObjects.get(String.valueOf(id));
    }

    public final synchronized String getVersion() {
        return version;
    }

    /**
     * The protocol object for the definition at the instance in the context, of the kind its type
     * asks for: text for display strings, bytes for octet strings, dates and addresses, a truth
     * value for truth values (written 1 or 2), a long for 8-byte integers and an integer otherwise.
     */
    public static ProtocolObject createModelFor(ObjectDef def, DottedValue instance, ContextId context) {
        switch (def.getType()) {
        case DISPLAY_STRING:
            return new WriteRequest(context, def, instance);
        case OCTET_STRING:
        case DATE_AND_TIME:
            return new OctetStringValue(context, def, instance);
        case IP_ADDRESS:
            // an address written as NO_VALUE (a list's unused row) is held as no bytes
            return new ConfigurableBytesSetter(context, def, instance);
        case TRUTH_VALUE:
            return new IntegerOrBooleanSetter(context, def, instance);
        default:
            if (def.getWidth() == 8) {
                return new LongIntegerDataItem(context, def, instance);
            }
            return new IntegerValue(context, def, instance);
        }
    }

    /**
     * The object for a state's definition at its settings' instance in its right-hand context.
     */
    public static ProtocolObject createModel(ComponentState state) {
        return createModelFor(state.getDefinition(), state.getSettings(), state.getRightEditor());
    }

    /**
     * A request for the definition at the key in the context whose flags word the request's
     * attributes are.
     */
    public static ProtocolObject createRequest(ObjectDef def, DottedValue key, int attributes) {
        return createModelFor(def, key, new ContextId(attributes));
    }

    /**
     * The value a received object holds, as tables keep it: a number holder for integers, a Boolean
     * for truth values (1 is true), the text of strings, a key over the bytes of octet strings, an
     * IPv4 address as an ItemType (one of no bytes, an unused row of an address list, as NO_VALUE),
     * and the bytes of dates and other addresses.
     */
    public static Object valueOf(ProtocolObject object, ObjectDef def) {
        if (object instanceof IntegerValue) {
            if (def.getType() == TRUTH_VALUE) {
                return Boolean.valueOf(((IntegerValue) object).getValue() == 1);
            }
            if (def.getType() == CONTEXT_ID) {
                return contextName(((IntegerValue) object).getValue());
            }
            // Enumerated objects stay numbers too: the tables and scopes decode them by descriptor.
            return new IntHolder(((IntegerValue) object).getValue());
        }
        if (object instanceof LongIntegerDataItem) {
            return new IntHolder(new BigDecimal(((LongIntegerDataItem) object).getValue()));
        }
        if (object instanceof WriteRequest) {
            return ((WriteRequest) object).getText();
        }
        if (object instanceof OctetStringValue) {
            if (def.getType() == OCTET_STRING) {
                return new ByteArrayKey(((OctetStringValue) object).getBytes2());
            }
            if (def.getType() == IP_ADDRESS && ((OctetStringValue) object).getBytes2().length == 4) {
                return new ItemType(((OctetStringValue) object).getBytes2());
            }
            if (def.getType() == IP_ADDRESS && ((OctetStringValue) object).getBytes2().length == 0) {
                // no address held: an unused row of an address list, as BufferedTable's store marks it
                return ViewFactory4.NO_VALUE;
            }
            return ((OctetStringValue) object).getBytes2();
        }
        return object.toDisplayString();
    }

    /**
     * The name of the context a context id value gives (ContextId.flags(): the kind in bits 0-3,
     * the slot in bits 12-15), as ContextId.parseName reads it; "invalid" when it names none.
     */
    static String contextName(int flags) {
        String[] kinds = {"invalid", "terminal", "invalid", "slot", "odu", "prot", "ring", "invalid", "slot", "slot", "idu"};
        int kind = flags & 0xF;
        String name = kind < kinds.length ? kinds[kind] : "invalid";
        if (name.equals("invalid") || name.equals("terminal") || name.equals("idu")) {
            return name;
        }
        return name + ((flags >> 12) & 0xF) + (kind == 8 ? "a" : kind == 9 ? "b" : "");
    }

    /**
     * The code a context's name goes out as, the reverse of contextName: the context's flags with
     * no side (active or passive), e.g. 0x3003 for slot3; the invalid context (its text empty, as
     * a dropped protection's contexts) goes out as 0.
     */
    static int contextCode(String name) {
        if (name.length() == 0 || name.equals("invalid")) {
            return 0;
        }
        return ContextId.parseName(name, true).flags() & ~ContextMode.ACTIVE.code();
    }

    /**
     * The value of a received response item.
     */
    public static Object fromResponse(ProtocolObject item, ObjectDef def) {
        return valueOf(item, def);
    }
}

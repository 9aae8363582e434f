package unnamed;

import syviza.definition.ObjectDef;

/**
 * Lookups over the protocol objects of a reply.
 */
public final class ProtocolObjects {

    private ProtocolObjects() {
    }

    /** The first object of the given type among the values, or null when there is none. */
    public static ProtocolObject find(Object[] values, ObjectDef type) {
        for (int i = 0; i < values.length; i++) {
            ProtocolObject object = (ProtocolObject) values[i];
            if (object != null && type.equals(object.getObjectType()))
                return object;
        }
        return null;
    }

    /**
     * The instance that the values were read at, taken from the first of them; null when there
     * are no values.
     */
    public static DottedValue instanceOf(Object[] values) {
        if (values.length == 0 || values[0] == null)
            return null;
        return ((ProtocolObject) values[0]).getInstance();
    }
}

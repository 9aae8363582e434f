/*
 * Enum-style set of four profile kinds with codes 0 through 3, each carrying a localized label
 * that toString returns; CUSTOM uses the generic unknown text. The static block registers a copy
 * of the values array with EnumBase together with the class object.
 */
package portal.config.ethernet.ce;

import unnamed.LocalizedText;
import unnamed.EnumBase;
import unnamed.Messages;

final class ProfileKind extends EnumBase {
    public static final ProfileKind CUSTOM = new ProfileKind("CUSTOM", 0, LocalizedText.unknown.join(new String[0]));
    public static final ProfileKind UNIFORM = new ProfileKind("UNIFORM", 1, Messages.uniform.format(new String[0]));
    public static final ProfileKind PRIORITY = new ProfileKind("PRIORITY", 2, LocalizedText.priority.join(new String[0]));
    public static final ProfileKind INVERSE = new ProfileKind("INVERSE", 3, Messages.inverse.format(new String[0]));
    private final String label;
    private static final ProfileKind[] VALUES;
    private static Class ownClass;

    static {
        // VALUES stays private and a clone goes to registration, so the registered array is a
        // separate instance.
        ProfileKind[] km = (VALUES = new ProfileKind[]{CUSTOM,UNIFORM,PRIORITY,INVERSE}).clone();
        Class cls = ownClass;
        if (cls == null) {
            cls = (new ProfileKind[0]).getClass().getComponentType();
            ownClass = cls;
        }
        EnumBase.register(km, cls);
    }

    private ProfileKind(String name, int kod, String label){
        super(name,kod);
        this.label=label;
    }

    public final String toString() {
        return this.label;
    }
}

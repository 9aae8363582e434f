package unnamed;

/**
 * The role of the connected unit in a protected pair: primary or secondary, under codes 1 and 2.
 */
public final class UnitRole extends EnumBase {

    public static final UnitRole PRIMARY = new UnitRole(LocalizedText.primary.join(new String[0]), 1);
    public static final UnitRole SECONDARY = new UnitRole(LocalizedText.secondary.join(new String[0]), 2);

    UnitRole(String name, int code) {
        super(name, code);
    }
}

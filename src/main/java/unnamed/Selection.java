package unnamed;

/**
 * The selection of a settings pair as the terminal encodes it. Its values come from the object
 * definitions: each code is made once, through TYPE's factory, the first time it is met.
 */
public final class Selection extends EnumBase {

    public static final EnumTable TYPE = new EnumTable("Selection", Selection.class, new TextLinkFactory());

    public Selection(String name, int code) {
        super(name, code);
    }

    /** The code the terminal encodes this selection with. */
    public int getValue() {
        return getCode();
    }

    /**
     * The selection with the given code, made by the factory if no selection has it yet.
     */
    public static Selection of(int code) {
        return (Selection) TYPE.lookupOrFallback(code);
    }
}

package unnamed;

/**
 * The protocol kind as the radio encodes it in a modulation's usage: default, alternate or extra,
 * encoded 0 to 2. registry finds a value by its encoding, and makes one for an encoding that no
 * constant covers.
 */
public final class KindValue extends EnumBase {
	public static final KindValue DEFAULT = new KindValue("Default", 0);
	public static final KindValue ALTERNATE = new KindValue("Alternate", 1);
	public static final KindValue EXTRA = new KindValue("Extra", 2);
	public static final EnumTable registry = new EnumTable("KindValue", KindValue.class, new StringKeyFactory());

	KindValue(String name, int code) {
		super(name, code);
	}
}

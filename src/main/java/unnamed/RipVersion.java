package unnamed;

/**
 * The RIP modes of an interface: off, version 1, version 2, or version 2 sent as broadcasts.
 */
public final class RipVersion extends EnumBase {

	public static final RipVersion DISABLED = new RipVersion(LocalizedText.notUsed.join(), 0);
	public static final RipVersion VERSION_ONE = new RipVersion("RIPv1", 1);
	public static final RipVersion VERSION_TWO = new RipVersion("RIPv2", 2);
	public static final RipVersion VERSION_TWO_BROADCAST = new RipVersion(LocalizedText.ripv2Broadcast.join(), 3);

	private RipVersion(String name, int code) {
		super(name, code);
	}
}

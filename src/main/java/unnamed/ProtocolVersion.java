/*
 * SNMP protocol versions with codes 0 to 2, built once in the static block, plus ANY, an enum
 * table over the versions fed by ProtocolVersionItems.
 */
package unnamed;

public final class ProtocolVersion extends EnumBase {

	public static final EnumTable ANY;
	public static final ProtocolVersion V1;
	public static final ProtocolVersion V2C;
	public static final ProtocolVersion V3_ONLY;

	static {
		ANY = new EnumTable(
				Messages.snmpVersions.format(new String[0]),
				ProtocolVersion.class, new ProtocolVersionItems());

		V1 = new ProtocolVersion(Messages.snmpV1.format(new String[0]), 0,
				Messages.snmpV1Description.format(new String[0]));

		V2C = new ProtocolVersion(CommonMessages.snmpV2c.format(new String[0]), 1,
				Messages.snmpV2cDescription.format(new String[0]));

		// Unlike the other two entries, this name is a fixed string rather than a formatted
		// message.
		V3_ONLY = new ProtocolVersion("SNMPV3 Only", 2,
				Messages.snmpV3Description.format(new String[0]));

	}

	/** The oldest version, SNMPv1. */
	public static final ProtocolVersion LEGACY = V1;

	/** The version's encoding. */
	public final int intValue() {
		// The code given to the constructor, for example 1 for V2C.
		return getCode();
	}

	protected ProtocolVersion(String context, int value,
			String visibleName) {
		super(context, value);
	}
}

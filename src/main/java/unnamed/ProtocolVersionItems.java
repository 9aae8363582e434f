package unnamed;

/**
 * Makes the ProtocolVersion for an encoding that none of its constants covers.
 */
final class ProtocolVersionItems implements ItemSource4 {

	public final EnumBase itemAt(int code) {
		String name = (new StringBuffer()).append("Unknown(").append(code).append(")").toString();
		return new ProtocolVersion(name, code, name);
	}
}

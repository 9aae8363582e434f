package syviza.definition;

import unnamed.EnumBase;

/**
 * The path of a protected link that a licence or a loss figure belongs to: the primary path or
 * the protection path. The default is the primary path.
 */
public final class PathType extends EnumBase {
	public static final PathType primary = new PathType("Primary", 1, new AttributeMapUtil[0]);
	public static final PathType prot = new PathType("Protection", 2, new AttributeMapUtil[0]);
	public static final PathType DEFAULT = primary;

	PathType(String displayString, int encoding, AttributeMapUtil[] attributes) {
		super(displayString, encoding);
		setAttributes(AttributeMapUtil.merge(attributes));
	}

	/**
	 * The text that a licence description shows for this path: its display name.
	 */
	public final String describe() {
		return getDisplay();
	}
}

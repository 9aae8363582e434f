package syviza.definition;

import unnamed.EnumBase;

/**
 * The priority of a network synchronisation source, primary to senary; its rank is its
 * encoding, so sources sort from primary down.
 */
public final class SyncSourceKind extends EnumBase {
	public static final SyncSourceKind PRIMARY = new SyncSourceKind("Primary", 1, new AttributeMapUtil[0]);
	public static final SyncSourceKind SECONDARY = new SyncSourceKind("Secondary", 2, new AttributeMapUtil[0]);
	public static final SyncSourceKind TERTIARY = new SyncSourceKind("Tertiary", 3, new AttributeMapUtil[0]);
	public static final SyncSourceKind QUATERNARY = new SyncSourceKind("Quaternary", 4, new AttributeMapUtil[0]);
	public static final SyncSourceKind QUINARY = new SyncSourceKind("Quinary", 5, new AttributeMapUtil[0]);
	public static final SyncSourceKind SENARY = new SyncSourceKind("Senary", 6, new AttributeMapUtil[0]);

	SyncSourceKind(String displayString, int encoding, AttributeMapUtil[] attributes) {
		super(displayString, encoding);
		setAttributes(AttributeMapUtil.merge(attributes));
	}

	/**
	 * The place of this source in the priority order, 1 for primary.
	 */
	public final int getRank() {
		return getCode();
	}
}

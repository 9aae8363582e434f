/*
 * Pairs a read flag with a write flag in three fixed modes. Only the first two are public; the
 * fully inactive mode is held in a private field.
 */
package unnamed;

/**
 * Read and write activity modes with ids 0 to 2, registered together with EnumBase.
 */
final class ReadWriteMode extends EnumBase {

	public static final ReadWriteMode readActiveWriteInactive;
	public static final ReadWriteMode readActiveWriteActive;

	private static ReadWriteMode readInactiveWriteInactive;
	final boolean writeActive;
	final boolean readActive;

	/**
	 * Private, so the three instances built in the static block are the only ones this class
	 * creates.
	 */
	private ReadWriteMode(String context, int id, boolean read,
			boolean write) {
		super(context, id);
		this.readActive = read;
		this.writeActive = write;

	}

	static {
		readActiveWriteInactive = new ReadWriteMode(
				"readActiveWriteInactive", 0, true, false);

		readActiveWriteActive = new ReadWriteMode("readActiveWriteActive", 1,
				true, true);

		readInactiveWriteInactive = new ReadWriteMode(
				"readInactiveWriteInactive", 2, false, false);

		// Listed in id order 0, 1, 2; registration has to follow the three assignments, because
		// the array reads those fields.
		ReadWriteMode[] values = { readActiveWriteInactive,
				readActiveWriteActive, readInactiveWriteInactive };

		EnumBase.register(values, ReadWriteMode.class);

	}
}

/*
 * A four-value enumeration on EnumBase, with ordinals 0 to 3 in declaration order. Its static
 * block registers a copy of the value array for Side.class.
 */
package unnamed;

public final class Side
		extends EnumBase {
	public static final Side TOP = new Side("TOP", 0);
	public static final Side BOTTOM = new Side("BOTTOM", 1);
	public static final Side LEFT = new Side("LEFT", 2);
	public static final Side RIGHT = new Side("RIGHT", 3);

	private Side(final String name, final int ordinal) {
		super(name, ordinal);
	}

	/**
	 * The array is declared after the constants, so they already exist when it and the static
	 * block run in textual order.
	 */
	private static final Side[] array= new Side[]{TOP, BOTTOM, LEFT, RIGHT};
	static {
		EnumBase.register(array.clone(), Side.class);
	}
}

/*
 * Defines a fixed set of sixteen address pages spaced 0x1000 apart, from 0 to 0xF000, each
 * labelled with its offset. It also holds shared decimal constants for the unsigned 16-bit range,
 * which toUnsigned uses to map signed ints into that range.
 */
package unnamed;

import java.math.BigDecimal;

public final class AddressPage
{
	private final String label;
	private final int offset;
	/**
	 * Largest unsigned 16-bit value; toUnsigned adds one to it so that negatives wrap around.
	 */
	private static final BigDecimal maxValue = DecimalMath.fromInt(65535);
	private static final BigDecimal zeroValue = DecimalMath.fromInt(0);
	private static final BigDecimal oneValue = DecimalMath.fromInt(1);

	/**
	 * The constructor is private, so these sixteen are the only instances; page0 is the only one
	 * visible outside the class.
	 */
	public static AddressPage page0 = new AddressPage(0);
	private static AddressPage page1 = new AddressPage(0x1000);
	private static AddressPage page2 = new AddressPage(0x2000);
	private static AddressPage page3 = new AddressPage(0x3000);
	private static AddressPage page4 = new AddressPage(0x4000);
	private static AddressPage page5 = new AddressPage(0x5000);
	private static AddressPage page6 = new AddressPage(0x6000);
	private static AddressPage page7 = new AddressPage(0x7000);
	private static AddressPage page8 = new AddressPage(0x8000);
	private static AddressPage page9 = new AddressPage(0x9000);
	private static AddressPage page10 = new AddressPage(0xA000);
	private static AddressPage page11 = new AddressPage(0xB000);
	private static AddressPage page12 = new AddressPage(0xC000);
	private static AddressPage page13 = new AddressPage(0xD000);
	private static AddressPage page14 = new AddressPage(0xE000);
	private static AddressPage page15 = new AddressPage(0xF000);

	static
	{
		AddressPage pages[] =
		{
			page0, page1, page2, page3, page4, page5, page6, page7, page8, page9, page10, page11,
			page12, page13, page14, page15
		};
	}

	private AddressPage(int address)
	{
		this.offset = address;
		// The label is the offset in decimal, so the page at 0xA000 prints as 40960.
		this.label = String.valueOf(offset);

		int[] bounds =
		{
			offset - oneValue.intValue() / 2, offset + oneValue.intValue() / 2 - 1
		};
	}

	public String toString()
	{
		return label;
	}

	public int getOffset()
	{
		return offset;
	}

	/**
	 * Convert an int to the unsigned equivalent since java ints are signed.
	 * @param aValue The value to convert.
	 * @return The unsigned version of the given value.
	 */
	public static int toUnsigned(int aValue)
	{
		// A negative input is shifted up by 65536: -1 becomes 65535 and -32768 becomes 32768.
		// Non-negative inputs come back unchanged, even above 65535, and inputs below -65536 stay
		// negative.
		return aValue < 0 ? maxValue.intValue() + 1 + aValue : aValue;
	}

	public static BigDecimal getMaxValue()
	{
		return maxValue;
	}

	public static BigDecimal getZeroValue()
	{
		return zeroValue;
	}

	public static BigDecimal getOneValue()
	{
		return oneValue;
	}
}

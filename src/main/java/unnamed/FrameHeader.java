/*
 * Holds a six-byte frame header in which four bytes form an ItemType key and the last two a
 * big-endian code. One constructor parses raw bytes, the other derives the bytes from a key and a
 * length, and toBytes returns the six stored byte fields.
 */
package unnamed;

public final class FrameHeader
{
	private ItemType key;
	private int code;

	private int first;
	private int second;
	private int third;
	private int fourth;
	private int fifth;
	private int sixth;

    public FrameHeader(byte[] header)
	{
        int[] intHeader = parseBytes(header);

        int[] tmpkey = { intHeader[0], intHeader[1], intHeader[2], intHeader[3] };
		this.key = new ItemType(tmpkey);
		// parseBytes has already masked the bytes to unsigned values, so 0x01 and 0x2C give 1 *
		// 256 + 44 = 300.
		code = ((intHeader[4] << 8) + intHeader[5]);

	}

	public FrameHeader(ItemType key, int length)
	{
        this.key = new ItemType(key.toIntArray());

		int[] tmpkey = this.key.toIntArray();
		first = tmpkey[0];
		second = tmpkey[1];
		third = tmpkey[2];
		fourth = tmpkey[3];

        if(length < 256)
        {
        	fifth = 0;
        	sixth = length;
        }
        else
        {
	     	// Splits the length into high and low bytes, so 300 gives 1 and 44; toBytes keeps only
	     	// the low eight bits of each field.
	     	fifth = length/256;
	     	sixth = length - (fifth << 8);
        }
        this.code = length;

    }

	public ItemType getKey()
	{
		return this.key;
	}

	public int getCode()
	{
		return this.code;
	}

	private int[] parseBytes(byte[] header)
	{
		final int[] b = new int[header.length];
		for (int q = 0; q < b.length; q++)
		{
			b[q] = header[q] & 0xFF;
		}

		first = b[0];
		second = b[1];
		third= b[2];
		fourth= b[3];
		fifth = b[4];
		sixth = b[5];

        return b;
	}

	public String toString()
	{
		return key.toString() + " " + String.valueOf(code);

	}

    public byte[] toBytes()
    {
        int[] headerBytes = { first, second, third, fourth, fifth, sixth };
        byte[] bHeader = new byte[headerBytes.length];

        for (int i = 0; i < headerBytes.length; i++)
        {
            bHeader[i] = (byte)headerBytes[i];
        }

        return bHeader;
    }


}

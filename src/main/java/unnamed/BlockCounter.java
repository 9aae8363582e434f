/*
 * Converts a running total into a count of whole blocks of a fixed size, wrapping after a maximum
 * number of blocks, and describes that count with a pluralized unit name.
 */
package unnamed;

final class BlockCounter
{

    public final void update(long newValue)
    {
        long remainder = newValue;
        if (blockCount > 0)
        {
            // With blockSize 60 and blockCount 60, a newValue of 3725 wraps to 3725 % 3600 = 125,
            // giving value 2. A blockCount of zero or less turns the wrap off.
            long modulus = blockSize * blockCount;
            remainder = newValue % modulus;
        }

        // Any remainder below one block, including a negative one, gives zero.
        if (remainder < blockSize)
        {
            this.value = 0;
        }
        else
        {
            this.value = (remainder / blockSize);
        }
    }

    public final boolean hasValue()
    {
        return value > 0;
    }

    public final String describe()
    {
        return value + " " + Plurals.pluralize(value, name);
    }

    public BlockCounter(String unitName, long unitSize, long maxBlocks)
    {
        assert unitName != null;
        assert unitSize > 0;
        name = unitName;
        blockSize = unitSize;
        blockCount = maxBlocks;
    }
    
    private final String name;
    private final long   blockSize; // the size of each block
    private final long   blockCount; // the maximum number of blocks
    private long value = 0; // the current number of blocks
}

/*
 * Holds a value of up to four parts, stored by index, that prints as a dotted string with index 0
 * last. Parts at the high end that are null or report isValid are not counted, and length, range
 * checks, printing and comparison all use that count, while equals looks at all four parts.
 * writeTo and readFrom both walk the parts from index 3 down to 0, behind a one-byte size prefix.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Arrays;

public final class DottedValue
    implements Comparable
{
    private SerializableValue parts[];

    public DottedValue()
    {
        parts = (new SerializableValue[] {
            null, null, null, null
        });
        for(int i = 3; i >= 0; i--)
            parts[i] = new IntInstance(0);

    }

    public DottedValue(SerializableValue part1, SerializableValue part2, SerializableValue part3, SerializableValue part4)
    {
        parts = (new SerializableValue[] {
            null, null, null, null
        });
        parts[0] = part1;
        parts[1] = part2;
        parts[2] = part3;
        parts[3] = part4;
    }

    public DottedValue(int simpleValue)
    {
        parts = (new SerializableValue[] {
            null, null, null, null
        });
        // Only part 0 carries the value; the higher parts use the no-argument IntInstance.
        parts[0] = new IntInstance(simpleValue);
        for(int i = 3; i > 0; i--)
            parts[i] = new IntInstance();

    }

    public DottedValue(int values[])
    {
        parts = (new SerializableValue[] {
            null, null, null, null
        });
        int source;
        // Zeros at the end of the array are skipped, keeping at least index 0, and the rest fill
        // the parts in reverse: {1, 2, 0} gives parts 2, 1 and two no-argument IntInstances, {1,
        // 2, 3, 4, 5} keeps 5, 4, 3, 2 and drops 1, and an empty array gives four no-argument
        // ones.
        for(source = values.length - 1; source > 0 && values[source] == 0; source--);
        int i = 0;
        do
        {
            if(i >= 4)
                return;
            if(source >= 0)
                parts[i++] = new IntInstance(values[source--]);
            else
                parts[i++] = new IntInstance();
        } while(true);
    }

    public DottedValue(byte simpleValue[])
    {
        parts = (new SerializableValue[] {
            null, null, null, null
        });
        // Same layout as the single-int constructor, with an EncodedInstance in part 0.
        parts[0] = new EncodedInstance(simpleValue);
        for(int i = 3; i > 0; i--)
            parts[i] = new IntInstance();

    }

    protected final void readFrom(DataInputStream source)
        throws IOException
    {
        // length prefix written by writeTo, not needed when reading
        source.readByte();
        for(int i = 3; i >= 0; i--)
        {
            // Each part starts with a type tag: 1, 2 and 3 pick the reader class, and any other
            // tag throws ProtocolException before the part is read.
            byte partType = source.readByte();
            switch(partType)
            {
            default:
                throw new ProtocolException((new StringBuilder()).append("Unknown instance type (").append(partType).append(")").toString());

            case 2: // '\002'
                parts[i] = new EncodedInstance();
                break;

            case 1: // '\001'
                parts[i] = new VarIntDecoder();
                break;

            case 3: // '\003'
                parts[i] = new FourByteReader();
                break;
            }
            parts[i].readFrom(source);
        }

    }

    public final void writeTo(DataOutputStream output)
        throws IOException
    {
        // The parts are written to a buffer first so that their total size can go out ahead of
        // them as one byte.
        ByteArrayOutputStream bout = new ByteArrayOutputStream(128);
        DataOutputStream measure = new DataOutputStream(bout);
        for(int i = 3; i >= 0; i--)
            parts[i].writeTo(measure);

        measure.flush();
        output.writeByte(bout.size());
        output.write(bout.toByteArray());
    }

    public final boolean isSimple()
    {
        return countParts() == 1;
    }

    private int countParts()
    {
        int partCount = 4;
        // Counting stops at the first part from the top that is set and not isValid: if parts 3
        // and 2 report isValid and part 1 does not, the count is 2, and it never drops below 1.
        for(int i = 3; i >= 0 && (parts[i] == null || parts[i].isValid()); i--)
            partCount--;

        return Math.max(1, partCount);
    }

    public final String toString()
    {
        String result = "";
        int partCount = Math.max(countParts(), 1);
        // Parts print from the highest counted index down, so part 0 = 2 and part 1 = 1 with a
        // count of 2 print as 1.2.
        for(int i = partCount - 1; i >= 0; i--)
        {
            result = (new StringBuilder()).append(result).append(parts[i].toString()).toString();
            if(i > 0)
                result = (new StringBuilder()).append(result).append(".").toString();
        }

        return result;
    }

    public final int getIntPart(int partIndex)
    {
        // Only counted parts can be read, and only IntInstance parts give an int.
        if(partIndex < 0 || partIndex >= countParts())
            throw new IllegalArgumentException((new StringBuilder()).append("partIndex ").append(partIndex).append(" is out of range.").toString());
        if(parts[partIndex] instanceof IntInstance)
        {
            IntInstance instance = (IntInstance)parts[partIndex];
            return instance.getValue();
        } else
        {
            throw new IllegalStateException("Instance is not an InstanceInt");
        }
    }

    public final SerializableValue getInstance(int partIndex)
    {
        if(partIndex < 0 || partIndex >= countParts())
            throw new IllegalArgumentException((new StringBuilder()).append("partIndex ").append(partIndex).append(" is out of range.").toString());
        else
            return parts[partIndex];
    }

    public final EncodedInstance getOid(int partIndex)
    {
        // Inspects the part at the index given.
        SerializableValue part = getInstance(partIndex);
        if(part instanceof EncodedInstance)
            return (EncodedInstance)part;
        else
            throw new IllegalStateException("Instance is not an InstanceOid");
    }

    public final boolean equals(Object other)
    {
        if(this == other)
            return true;
        if(!(other instanceof DottedValue))
        {
            return false;
        } else
        {
            DottedValue otherOid = (DottedValue)other;
            // Arrays.equals compares all four parts through their own equals, uncounted ones
            // included.
            if(!Arrays.equals(parts, otherOid.parts))
                return false;
            return true;
        }
    }

    public final int hashCode()
    {
        return ArrayUtils.arrayHash(parts);
    }

    public final int getLength()
    {
        return countParts();
    }

    public final boolean hasTwoIntegers()
    {
        // Needs parts 0 and 1 both to be IntInstance with values above zero.
        return (parts[0] instanceof IntInstance) && (parts[1] instanceof IntInstance) && ((IntInstance)parts[0]).value > 0 && ((IntInstance)parts[1]).value > 0;
    }

    public final int compareTo(Object other)
    {
        if(!(other instanceof DottedValue))
        {
            return 0;
        } else
        {
            DottedValue otherOid = (DottedValue)other;
            // Parts are compared from index 0 up to this value's own count and the first
            // difference decides; an object that is not a DottedValue compares as equal.
            for(int counter = 0; counter < countParts(); counter++)
            {
                int eval = parts[counter].compareTo(otherOid.parts[counter]);
                if(eval != 0)
                    return eval;
            }

            return 0;
        }
    }
}

/*
 * Holds four octets and converts them to and from dotted decimal text. Both constructors require
 * exactly four bytes and keep the given array without copying it. Equality compares the octet
 * contents.
 */
package unnamed;

import java.util.Arrays;
import java.util.StringTokenizer;

public final class Value
{
    private final byte octets[];

    public Value()
    {
        this(new byte[] {
            0, 0, 0, 0
        });
    }

    public Value(byte abyte0[])
    {
        if(abyte0.length != 4)
        {
            throw new IllegalArgumentException("OSPF Area must have 4 octets");
        }
        else
        {
            octets = abyte0;
            return;
        }
    }

    public final byte[] getOctets()
    {
        return octets;
    }

    public final boolean equals(Object obj)
    {
        if(this == obj)
            return true;
        if(obj == null || getClass() != obj.getClass())
            return false;
        Value area = (Value)obj;
        return Arrays.equals(octets, area.octets);
    }

    public final int hashCode()
    {
        return 0;
    }

    public final String toString()
    {
        StringBuffer stringbuffer = new StringBuffer();
        for(int i = 0; i < octets.length; i++)
        {
            byte octet = octets[i];
            if(i != 0)
                stringbuffer.append(".");
            // & 0xff prints each byte as unsigned, so byte -1 prints as 255 and the text
            // round-trips through parse.
            stringbuffer.append(octet & 0xff);
        }

        return String.valueOf(stringbuffer);
    }

    public static Value parse(String s)
    {
        byte abyte0[] = new byte[4];
        String s1;
        // Leading, trailing or doubled dots are rejected before tokenizing, because
        // StringTokenizer silently drops empty pieces; without this check "1..2.3.4" would yield
        // four tokens and pass.
        if((s1 = s.trim()).startsWith(".") || s1.endsWith(".") || s1.indexOf("..") >= 0)
            throw new NumberFormatException("Too many dots");
        StringTokenizer stringtokenizer;
        // Exactly four tokens are required; fewer than four fail with the same message as too
        // many.
        if((stringtokenizer = new StringTokenizer(s1, ".")).countTokens() != abyte0.length)
            throw new NumberFormatException("Too many dots");
        for(int i = 0; i < abyte0.length; i++)
        {
            // parseInt throws NumberFormatException for non-numeric text; values from 128 to 255
            // pass the range check and become negative bytes through the cast.
            int j = Integer.parseInt(stringtokenizer.nextToken());
            if(j < 0 || j > 255)
            {
                throw new NumberFormatException("Unsigned byte value out of range");
            } else
            {
                abyte0[i] = (byte)j;
                continue;
            }
        }

        return new Value(abyte0);
    }

    public final boolean isZero()
    {
        for(int i = 0; i < octets.length; i++)
            if(octets[i] != 0)
                return false;

        return true;
    }

    /**
     * An all-zero value is left for the terminal to choose, so it counts as automatic.
     */
    public final boolean isAutomatic()
    {
        return isZero();
    }
}

/*
 * Formats an unscaled long with a scale, meaning value times ten to the minus scale, as text. A
 * scale of zero gives plain digits. A positive scale whose adjusted exponent is at least -6 gives
 * a decimal point. Every other case gives scientific notation. The sign is removed first and put
 * back in front of the finished digits.
 */
package unnamed;

final class LongDecimalFormat
{
    static
    {
        int[] maxDigits = { -1, -1, 31, 19, 15, 13, 11, 11, 10, 9, 9, 8, 8, 8, 8, 7, 7, 7, 7, 7, 7, 7, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 5

        };

        int[] radixPowers = { -2147483648, 1162261467, 1073741824, 1220703125, 362797056, 1977326743, 1073741824, 387420489, 1000000000, 214358881, 429981696, 815730721, 1475789056, 170859375, 268435456, 410338673, 612220032, 893871739, 1280000000, 1801088541, 113379904, 148035889, 191102976, 244140625, 308915776, 387420489, 481890304, 594823321, 729000000, 887503681, 1073741824, 1291467969, 1544804416, 1838265625, 60466176

        };
    }


    private LongDecimalFormat() {}


    /* Formats an unscaled value with the given scale as plain decimal or scientific notation. */
    static String format(long value, int scale)
    {
        boolean negative = value < 0L;
        if (negative)
            value = -value;

        // Zero keeps its scale: scales 0 to 6 give plain zeros. Any other scale gives "0E" and the
        // negated scale, so scale 9 gives 0E-9 and scale -3 gives 0E+3.
        if (value == 0L) {
            switch (scale)
            {
                case 0:
                    return "0";
                case 1:
                    return "0.0";
                case 2:
                    return "0.00";
                case 3:
                    return "0.000";
                case 4:
                    return "0.0000";
                case 5:
                    return "0.00000";
                case 6:
                    return "0.000000";
            }

            StringBuffer buffer = new StringBuffer();
            if (scale < 0) {
                buffer.append("0E+");
            }
            else {
                buffer.append("0E");
            }
            // Integer.MIN_VALUE cannot be negated as an int, so its digits are written out.
            buffer.append(scale == Integer.MIN_VALUE ? "2147483648" : Integer.toString(-scale));
            return buffer.toString();
        }

        // Digits are filled from the right, ending just before index 27, which leaves room for
        // 19 digits plus a sign, leading zeros and a point.
        char[] digits = new char[28];
        int start = 27;
        long remaining = value;

        // Each pass takes the last digit by subtracting ten times the quotient; 120 yields '0',
        // '2', '1' from the right.
        do {
            long previous = remaining;
            remaining /= 10L;
            digits[--start] = (char)(int)('0' + (previous - remaining * 10L));
        } while (remaining != 0L);

        // The adjusted exponent is digit count minus scale minus one: for 12345, scale 2 gives 2
        // and scale 8 gives -4.
        long exponent = (long) 27 - start - scale - 1L;

        int dotIndex;
        if (scale == 0) {
            if (negative) {
                digits[--start] = '-';
            }
            // With scale 0, the digits are returned as they are, with the sign in front.
            return new String(digits, start, 27 - start);
        }
        if (scale > 0 && exponent >= -6L) {
            if (exponent >= 0L) {
                // The exponent counts the integer digits minus one, so dotIndex lands on the last
                // integer digit.
                dotIndex = (int)exponent;
                dotIndex = start + dotIndex;

                // Shifts the fraction digits one place right to make room for the point, which can
                // write index 27; for 12345 with scale 2 the result is "123.45".
                for (int shift = 26; shift >= dotIndex; shift--)
                {
                    digits[shift + 1] = digits[shift];
                }
                digits[(dotIndex + 1)] = '.';
                if (negative) {
                    digits[--start] = '-';
                }

                return new String(digits, start, 27 - start + 1);
            }

            // For exponents from -1 to -6, prepend (minus exponent minus 1) zeros and then "0.":
            // 123 at scale 5 has exponent -3 and becomes 0.00123.
            for (int zeroIndex = 2; zeroIndex < -exponent + 1L; zeroIndex++)
            {
                digits[--start] = '0';
            }
            digits[--start] = '.';
            digits[--start] = '0';

            if (negative) {
                digits[--start] = '-';
            }

            return new String(digits, start, 27 - start);
        }

        // The scientific case covers a negative scale or an exponent below -6. It writes the first
        // digit, then a point only if more digits follow, then E and the exponent, with "+" when
        // positive. So 123 at scale -2 gives 1.23E+4, and 5 at scale 10 gives 5E-10.
        StringBuffer scientific = new StringBuffer(27 - start + 15);

        if (negative) {
            scientific.append('-');
        }
        if (27 - start - 1 >= 1) {
            scientific.append(digits[start]);
            scientific.append('.');
            scientific.append(digits, start + 1, 27 - start - 1);
        } else {
            scientific.append(digits, start, 27 - start);
        }

        scientific.append('E');
        if (exponent > 0L) {
            scientific.append('+');
        }
        scientific.append(Long.toString(exponent));

        return scientific.toString();
    }
}

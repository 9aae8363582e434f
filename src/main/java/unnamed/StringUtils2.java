/*
 * Static string helpers for blank and empty tests, XML and HTML escaping, padding, joining,
 * splitting, capitalizing and line wrapping. escapeXml does all the escaping: it maps each
 * character it handles to an entity and copies every other character as is, and toHtml, escape and
 * escapeHtml all build on it. wrap asks findBreak where each piece ends, then trims the piece and
 * puts the separator between pieces.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class StringUtils2 {

    /**
     * Only these three characters are escaped by escapeXml; quotes pass through unchanged.
     */
    private static final EscapeEntry ESCAPES[] = {
        new EscapeEntry('&', "&amp;"), new EscapeEntry('<', "&lt;"), new EscapeEntry('>', "&gt;")
    };

    static {
        EscapeEntry attributeEscapes[] = {
            new EscapeEntry('&', "&amp;"), new EscapeEntry('"', "&quot;")
        };
    }

    public static String nullToEmpty(String s) {
        if (s == null) {
            return "";
        }
        return s;
    }

    /**
     * Characters are replaced one at a time, so "&lt;" becomes "&amp;lt;" and nothing is escaped
     * twice in a single pass.
     */
    public static String escapeXml(String s) {
        // The lookup map is rebuilt from ESCAPES on every call, keyed by the boxed character.
        // Example: "a<b & c" gives "a&lt;b &amp; c". A null s throws NullPointerException at
        // s.length().
        EscapeEntry escapes[] = ESCAPES;
        Map replacements = new HashMap();
        StringBuffer buffer = new StringBuffer();
        EscapeEntry entries[] = escapes;
        int i = escapes.length;
        for (int j = 0; j < i; j++) {
            EscapeEntry entry = entries[j];
            replacements.put(CharValues.valueOf(entry.character),
                    entry.replacement);
        }

        for (int k = 0; k < s.length(); k++) {
            char ch = s.charAt(k);
            String replacement;
            if ((replacement = (String)replacements.get(CharValues.valueOf(ch))) == null) {
                buffer.append(ch);
            } else {
                buffer.append(replacement);
            }
        }

        return buffer.toString();
    }

    /**
     * Text of whitespace only counts as blank: "  " gives false and " x " gives true, since trim
     * removes the padding.
     */
    public static boolean isNotBlank(String s) {
        if (s != null && s.trim().length() != 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Example: 0 skips the loop and gives 1; -42 is negated to 42 and gives 2; Long.MIN_VALUE
     * negates to itself, so its 20-character text is counted less the sign, giving 19.
     */
    public static Integer digitCount(long l) {
        // A negative value is negated once before its digits are counted.
        for (; l != 0L; l = -l) {
            if (l >= 0L) {
                return ValueHolder3.boxInt(String.valueOf(l).length());
            }
            if (l == Long.MIN_VALUE) {
                return ValueHolder3.boxInt(String.valueOf(l).length() - 1);
            }
        }

        return ValueHolder3.boxInt(1);
    }

    /**
     * The exact negation of isNotBlank, so null counts as blank.
     */
    public static boolean isBlank(String s) {
        if (s != null && s.trim().length() != 0) {
            return false;
        } else {
            return true;
        }
    }

    public static String toHtml(String s) {
        String escaped;
        // Escaping runs first, so the inserted <br> tags stay unescaped; a \r before a \n is kept
        // as it is.
        return (escaped = StringUtils2.escapeXml(s)).replaceAll("\n", "<br>");
    }

    public static String zeroPad(char padChar, String s, int width) {
        StringBuffer buffer = new StringBuffer();
        for (int i1 = 0; i1 < 2 - s.length(); i1++) {
            buffer.append('0');
        }
        buffer.append(s);
        return buffer.toString();
    }

    /**
     * A count of zero or less gives the empty string.
     */
    public static String repeat(String s, int i) {
        StringBuffer buffer = new StringBuffer();
        for (int j = 0; j < i; j++) {
            buffer.append(s);
        }

        return buffer.toString();
    }

    /**
     * Only the first character is upper-cased and the rest kept as is; null and "" are returned
     * unchanged.
     */
    public static String capitalize(String s) {
        if (s == null || s.length() <= 0) {
            return s;
        }
        char first = s.charAt(0);
        return (new StringBuffer()).append(Character.toUpperCase(first)).append(s.substring(1)).toString();
    }

    public static ItemIterable csvReader(String s, char c) {
        return new CharRange(s, ',');
    }

    /**
     * If s is null or blank the result is s2 as given, even if s2 is null too; if only s2 is blank
     * the result is s alone, without the separator. Example: ("a", ", ", "b") gives "a, b" and
     * ("a", ", ", " ") gives "a".
     */
    public static String joinNonBlank(String s, String s1, String s2) {
        if (s == null || s.trim().length() == 0) {
            return s2;
        }
        if (s2 == null || s2.trim().length() == 0) {
            return s;
        }
        return (new StringBuffer()).append(s).append(s1).append(s2).toString();
    }

    /**
     * The separator goes only between elements, each appended through StringBuffer.append(Object),
     * so a null element shows as "null"; an empty collection gives "".
     */
    public static String join(String s, Collection collection) {
        Iterator iterator = collection.iterator();
        StringBuffer buffer = new StringBuffer();
        if (iterator.hasNext()) {
            buffer.append(iterator.next());
            for (; iterator.hasNext(); buffer.append(iterator.next())) {
                buffer.append(s);
            }

        }
        return buffer.toString();
    }

    public static String wrap(String s, int i, String s1) {
        StringBuffer buffer;
        buffer = new StringBuffer();
        int j = 0;
        int k = 0;
        while (k < s.length()) {
            k = findBreak(s, j, 80);
            // Each piece is trimmed, so the whitespace at a break is dropped before the separator
            // is added.
            buffer.append(s.substring(j, k).trim());
            if (k < s.length()) {
                buffer.append(s1);
            }
            j = k;
        }
        return buffer.toString();
    }

    /**
     * Scans back from i + j, that index included, for the last non-whitespace character followed
     * by whitespace, and returns the index just after it, so a piece ends at the end of a word.
     * With no such place the piece is cut at i + j, and when the rest fits it runs to the end of
     * s. Example: "aaa bbb" with i 0 and j 5 gives 3.
     */
    private static int findBreak(String s, int i, int j) {
        if (s.length() <= i + j) {
            return s.length();
        }
        boolean seenWhitespace = false;
        for (int k = i + j; k >= i; k--) {
            char ch;
            if (Character.isWhitespace((ch = s.charAt(k)))) {
                seenWhitespace = true;
            } else {
                if (seenWhitespace) {
                    return k + 1;
                }
            }
        }

        return i + j;
    }

    /**
     * Unlike isBlank, whitespace counts as content here, so " " is not empty.
     */
    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    public static boolean hasText(String s) {
        // Same result as isNotBlank.
        return !isBlank(s);
    }

    /**
     * Same as escapeXml, for text put inside html.
     */
    public static String escape(String s) {
        return escapeXml(s);
    }

    /**
     * Escaped as escapeXml, with line breaks as html breaks.
     */
    public static String escapeHtml(String s) {
        return toHtml(s);
    }

    /**
     * Pads s on the left with padChar to width characters; a longer s is returned unchanged.
     */
    public static String padLeft(char padChar, String s, int width) {
        // Example: ('0', "7", 3) gives "007", while ('0', "1234", 3) gives "1234".
        StringBuffer buffer = new StringBuffer();
        for (int i = s.length(); i < width; i++) {
            buffer.append(padChar);
        }
        buffer.append(s);
        return buffer.toString();
    }

    /**
     * The pieces between separators, empty pieces included.
     */
    public static String[] split(String s, char separator) {
        // Example: "a,,b," split on ',' gives "a", "", "b" and ""; text without the separator
        // gives a single piece, and "" gives one empty piece.
        List parts = new ArrayList();
        int start = 0;
        for (int i = 0; i < s.length(); i++) {
            if (s.charAt(i) == separator) {
                parts.add(s.substring(start, i));
                start = i + 1;
            }
        }
        parts.add(s.substring(start));
        return (String[]) parts.toArray(new String[parts.size()]);
    }

    /**
     * A name part to follow a prefix: trimmed and set off by one space, or empty when there is no
     * text. For example "ODU 1" + formatLabel("Radio") gives "ODU 1 Radio".
     */
    public static String formatLabel(String s) {
        if (s == null || s.trim().length() == 0) {
            return "";
        }
        return " " + s.trim();
    }
}

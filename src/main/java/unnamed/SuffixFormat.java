/*
 * Turns numbers into display text through the shared integer format plus a suffix, for use as a
 * transformer.
 */
package unnamed;

import portal.publishers.Transformer2;

/**
 * Formats a number followed by a space and a suffix.
 */
public final class SuffixFormat implements Transformer2 {
    /**
     * The single instance, since the constructor is private, built from the numberSuffix message.
     */
    public static SuffixFormat defaultFormat =
        new SuffixFormat(Messages.numberSuffix);
    private String suffix;

    private SuffixFormat(final StringComposer suf) {
        // Joined once here and reused by every format call.
        suffix = suf.join(new String[0]);
    }

    public String format(final Number n) {
        return DisplayStyles.integerFormat.format(n) + " " + suffix;
    }

    public Object transform(final Object input) {
        // Input that is not a Number fails the cast.
        return format((Number) input);
    }
}

package syviza.definition;

/**
 * Values that stand for the absence of a reading. A constant publisher built on empty has no
 * value, so whatever reads it falls back as it does for a missing reading.
 */
public final class ValueConstants {
    public static final Object empty = null;

    private ValueConstants() {
    }
}

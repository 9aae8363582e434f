/*
 * Picks an ItemType from up to two text sources, skipping any that parses to the reference value.
 */
package wmt.common.gui.views;

import portal.publishers.Evaluator2;

import unnamed.ItemType;

final class PreferredValueFunction implements Evaluator2 {
    private portal.publishers.ValueSource2 primary;

    private portal.publishers.ValueSource2 reference;

    private portal.publishers.ValueSource2 fallback;

    PreferredValueFunction(GevConfigPanel owner, portal.publishers.ValueSource2 value,
            portal.publishers.ValueSource2 preferred, portal.publishers.ValueSource2 default1) {
        primary = value;
        reference = preferred;
        fallback = default1;
    }

    /**
     * Any exception from parsing, whether from bad text or otherwise, yields DEFAULT instead of
     * propagating.
     */
    private static ItemType parseValue(String param) {
        try {
            return ItemType.parse(param);
        } catch (Exception exception) {
            return ItemType.DEFAULT;
        }
    }

    /**
     * The operands array is ignored, and the three stored sources are read. For example, if
     * primary parses to the reference value, the parsed fallback is returned. If that also equals
     * the reference, DEFAULT is returned.
     */
    public final Object evaluate(portal.publishers.ValueSource2[] operands) {
        ItemType parsed;
        if (!(parsed = parseValue((String) primary.getValue())).equals(reference.getValue())) {
            return parsed;
        }
        ItemType parsedFallback;
        if (!(parsedFallback = parseValue((String) fallback.getValue())).equals(reference.getValue())) {
            return parsedFallback;
        }
        return ItemType.DEFAULT;
    }
}

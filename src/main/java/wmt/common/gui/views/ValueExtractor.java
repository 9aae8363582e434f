package wmt.common.gui.views;

import portal.publishers.Transformer2;

import unnamed.ListEntry;

/**
 * Extracts the display value from a list entry.
 */
final class ValueExtractor implements Transformer2
{
    /**
     * Constructor.
     */
    ValueExtractor(LicenseDialog dialog)
    {
    }


    /**
     * Return the value.
     */
    public final Object transform(Object value)
    {
        // Every value must be a ListEntry, otherwise the cast throws.
        return ((ListEntry) value).getDisplayValue();
    }
}

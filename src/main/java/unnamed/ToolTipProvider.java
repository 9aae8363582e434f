/*
 * Supplies boolean-cell tool tips from the owning column's rendering options.
 */
package unnamed;

/**
 * Provides a tool tip only for unchecked, untrimmed cells.
 */
final class ToolTipProvider implements BooleanRendererInformation {
    private RenderedColumn2 owner;

    ToolTipProvider(RenderedColumn2 owner) {
        this.owner = owner;
    }

    public final String getCheckedToolTip(int row, boolean trim) {
        // Checked cells never get a tool tip.
        return null;
    }

    public final String getUncheckedToolTip(int row, boolean trim) {
        // An unchecked, untrimmed cell gets the option stored under the default sorter key, which
        // may be null.
        return trim ? null : (String) owner.renderingOptions.get(RenderedColumn2.defaultSorter);
    }
}

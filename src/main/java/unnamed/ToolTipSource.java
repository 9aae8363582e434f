package unnamed;

/**
 * Supplies the tool tip of a table cell, by whether the cell is checked and whether its text
 * is trimmed; null for no tool tip.
 */
public interface ToolTipSource {

    String getCheckedToolTip(int row, boolean trim);

    String getUncheckedToolTip(int row, boolean trim);
}

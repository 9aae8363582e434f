package unnamed;

/**
 * Supplies the tooltips of a check box cell for its checked and unchecked states.
 */
public interface BooleanRendererInformation {
    String getCheckedToolTip(int row, boolean editable);

    String getUncheckedToolTip(int row, boolean editable);
}

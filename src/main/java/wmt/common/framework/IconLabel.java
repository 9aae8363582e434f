package wmt.common.framework;

import javax.swing.Icon;

/**
 * An icon with the text label that is shown beside it.
 */
public interface IconLabel {
    Icon getIcon();

    String getLabel();

    /** The text shown beside the icon, as getLabel. */
    default String getText() {
        return getLabel();
    }

    /** The tool tip of the icon where it is shown without its text: the label. */
    default String getToolTipText() {
        return getLabel();
    }
}

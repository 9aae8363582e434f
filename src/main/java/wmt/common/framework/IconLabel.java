package wmt.common.framework;

import javax.swing.Icon;

/**
 * An icon with the text label that is shown beside it.
 */
public interface IconLabel {
    Icon getIcon();

    String getLabel();
}

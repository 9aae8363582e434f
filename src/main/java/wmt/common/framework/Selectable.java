/*
 * An alarm indicator that also reports whether it is selected.
 */
package wmt.common.framework;

import unnamed.AlarmIndicator;

public interface Selectable extends AlarmIndicator {
	boolean isSelected();
}

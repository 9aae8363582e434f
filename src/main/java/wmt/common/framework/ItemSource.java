/*
 * Updates, refreshes and looks up physical components by terminal type and module number.
 */
package wmt.common.framework;

import unnamed.TerminalType;

public interface ItemSource {

	void update(TerminalType terminalType, UnitType unitType, int side);

	void refresh(TerminalType terminalType);

	PhysicalComponent getItem(TerminalType terminalType, int moduleNumber);

        PhysicalComponent[] getChildren();
}

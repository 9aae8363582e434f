package unnamed;

import wmt.common.framework.PhysicalLocation;
import wmt.common.framework.ResultCode;

/**
 * How many segments a terminal's status icon draws, counted from the slots of its terminal type:
 * one top segment per option slot (three to a row), one wide segment per NCC slot on a row of its
 * own below them, and one side segment per slot of the third kind.
 */
final class SegmentLayout {
    private final TerminalType type;
    private int topCount;
    private int wideCount;
    private int sideCount;

    SegmentLayout(StatusIcon icon, TerminalType type) {
        this.type = type;
        PhysicalLocation[] slots = type.getSlots();
        for (int i = 0; i < slots.length; i++) {
            ResultCode side = slots[i].getSide();
            if (side == ResultCode.SUCCESS || side == ResultCode.SUCCESS_ALT) {
                topCount++;
            } else if (side == ResultCode.CODE_C2) {
                wideCount++;
            } else if (side == ResultCode.FAILURE) {
                sideCount++;
            }
        }
    }

    final int getTopCount() {
        return topCount;
    }

    final int getWideCount() {
        return wideCount;
    }

    final int getSideCount() {
        return sideCount;
    }

    /** The rows of top segments, plus one row for the wide segments when there are any. */
    final int getRowCount() {
        return (topCount + 2) / 3 + (wideCount > 0 ? 1 : 0);
    }

    final String getDescription() {
        return type.getName() + " top=" + topCount + " wide=" + wideCount + " side=" + sideCount;
    }
}

/*
 * Typed enumeration of five status levels. Each level carries a display name, a short name, an
 * icon and a rank that is separate from its lookup index. fromIndex finds a level by index through
 * EnumBase, while isRankBelow compares ranks.
 */
package unnamed;

import wmt.common.gui.utilities.IconResource;
import wmt.common.gui.utilities.Icons;

public final class RankedLevel extends EnumBase implements NamedItem {
    public static final RankedLevel ORDINAL_0 = new RankedLevel(LocalizedText
        .oduMissing.join(), LocalizedText.noOutdoorUnitDetected.join(), Icons.errorIcon, 0, 4);
    public static final RankedLevel ORDINAL_1 = new RankedLevel(LocalizedText.portMode
        .join(), LocalizedText.powerCalibrationOffset.join(), Icons.warningIcon, 1, 1);
    public static final RankedLevel ORDINAL_2 = new RankedLevel(LocalizedText.ok.join(),
        LocalizedText.pluginAndOduReady.join(), Icons.okIcon, 2, 0);
    public static final RankedLevel ORDINAL_3 = new RankedLevel(LocalizedText.waitingForOdu
        .join(), LocalizedText.waitingForOutdoorUnit.join(), Icons.warningIcon, 3, 2);
    public static final RankedLevel ORDINAL_4 = new RankedLevel(LocalizedText.uploadError
        .join(), LocalizedText.uploadFinished.join(), Icons.warningIcon, 4, 3);
    private final String shortName;
    /**
     * Ranks 0 to 4 do not follow the index order: index 2 has rank 0 and index 0 has rank 4.
     */
    private final int rank;

    private RankedLevel(String longName, String shortName, IconResource icon, int ordinal, int rank) {
        super(longName, ordinal, icon.getIcon());
        this.rank = rank;
        ContextValidator.requireNonNull(shortName);
        this.shortName = shortName;
    }

    @Override
    public final String getDescription() {
        return this.shortName;
    }

    public static RankedLevel fromIndex(int index) {
        return (RankedLevel) EnumBase.lookup((new RankedLevel[0]).getClass().getComponentType(), index);
    }

    public final boolean isRankBelow(RankedLevel other) {
        boolean result;

        // Example: ORDINAL_2 (rank 0).isRankBelow(ORDINAL_0) (rank 4) is true, and the reverse is
        // false. Equal ranks give false.
        if (this.rank < other.rank) {
            result = true;
        } else {
            result = false;
        }

        return result;
    }
}

/*
 * Maps items from the factory's three item groups to grid positions and answers forward and
 * backward lookups for a settings source. It also offers static helpers for a long's sign and
 * cached boxing of small longs.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class RankTable implements ResolverSource {
    private Map indexMap;

    private RankTable() {
    }

    public static int signum(long i) {
        // For example, -42 gives -1, 0 gives 0 and 9 gives 1.
        return (i == 0 ? 0 : (i < 0 ? -1 : 1));
    }

    public static Long valueOf(long l) {
        // Values from -128 to 127 come from a cache indexed by l + 128, so -128 uses slot 0 and
        // 127 slot 255; larger values get a new Long.
        return (l >= -128 && l <= 127) ?
                LongCache.CACHE[(int) l + 128] :
                new Long(l);
    }

    public RankTable(PortTableFactory factory, int orientation, int verticalRank, int horizontalRank) {
        this.indexMap = new HashMap();

        ViewModel[] firstItems = factory.getFirstItems();
        // First-group items go to row 1, columns 1, 2, 3 and so on in order; an item that appears
        // again later is overwritten by the later put.
        for (int i = 0; i < firstItems.length; i++)
            indexMap.put(firstItems[i], new GridPosition(1, i + 1));

        ViewModel[] secondItems = factory.getSecondItems();
        for (int i = 0; i < secondItems.length; i++)
            indexMap.put(secondItems[i], new GridPosition(3, i + 1));

        ViewModel[] thirdItems = factory.getThirdItems();
        // Third-group items go to row 4 with columns counting down: index 0 is column 4, index 2
        // is column 2.
        for (int i = 0; i < thirdItems.length; i++)
            indexMap.put(thirdItems[i], new GridPosition(4, 4 - i));
    }

    public GridPosition resolveForward(SettingsSource settingsSource) {
        // Returns null for a source not mapped by the constructor.
        return (GridPosition) indexMap.get(settingsSource);
    }

    public GridPosition resolveBackward(SettingsSource settingsSource) {
        // The source must be mapped, or position is null; the backward position is one row below
        // when the filter is active and one row above otherwise.
        GridPosition position = resolveForward(settingsSource);
        if (settingsSource.getFilter().isActive())
            return new GridPosition(position.row + 1, position.column);
        else
            return new GridPosition(position.row - 1, position.column);
    }
}

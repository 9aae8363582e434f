package unnamed;

import portal.publishers.TableFilter;
import portal.publishers.ValueTable;

/**
 * Keeps the port rows whose medium is known and available; rows without a medium yet are kept
 * until it arrives.
 */
final class MainMenuRowFilter implements TableFilter {

    MainMenuRowFilter(MainMenuPanel panel) {
    }

    public final boolean applies(ValueTable row) {
        LinkMedium medium = (LinkMedium) row.getValue(PublisherConstants.quantityPublisher);
        return medium == null || medium.isAvailable();
    }
}

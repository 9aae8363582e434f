package unnamed;

/**
 * Supplies the performance data sources of one kind of unit: a title, the slots covered, one
 * source per slot, and whether and in which order the provider is offered.
 */
public interface DataSourceProvider {

    String getTitle();

    Slot[] getSlots();

    SourceItem[] getSources(ContentSwitcher switcher);

    boolean isAvailable();

    int getPriority();
}

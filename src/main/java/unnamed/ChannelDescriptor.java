package unnamed;

/**
 * One channel of a ChannelPanelList: its name, the sampling interval it is shown with, whether a
 * button bar goes beside its table, and the items that fill the table.
 */
public interface ChannelDescriptor {

    SourceItem[] createItems(ContentSwitcher switcher);

    String getName();

    int getDetails();

    boolean hasButtonBar();
}

package unnamed;

/**
 * A kind of performance monitor that can be offered for a scope: its name, whether the unit
 * supports it, its order among the others, and the source items it publishes.
 */
public interface Monitor {

    String getName();

    boolean isSupported();

    int getPriority();

    SourceItem[] createPublishers(ContentSwitcher owner);
}

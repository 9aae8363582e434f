package unnamed;

/**
 * A group of channels whose sources are shown together: it describes itself and its mode, tells
 * whether it can be started and where it is ordered, and makes one source item for each of its
 * channels.
 */
public interface SourceGroup {

   String describe();

   String describeMode();

   boolean isStartable();

   int getOrder();

   SourceItem[] createOutputs(ContentSwitcher switcher);
}

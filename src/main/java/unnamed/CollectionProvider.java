package unnamed;

/**
 * A channel of a ChannelPanelList whose items are built from a collection of sensor objects.
 */
public interface CollectionProvider extends ChannelDescriptor {
}

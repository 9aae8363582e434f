package unnamed;

/**
 * The licence information of a terminal as a licence source hands it out; its name labels the
 * licence table.
 */
public interface ChannelInfo {

    String getName();
}

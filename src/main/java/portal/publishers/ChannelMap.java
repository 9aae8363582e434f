package portal.publishers;

/**
 * A one-row view of a channel: its cells by column, and its channel number as a value.
 */
public abstract class ChannelMap implements ValueTable {
  /** The number of the channel that the row stands for. */
  public abstract ValueSource2 getChannelNumber();
}

package unnamed;

/**
 * Places the rows of a channel list in a grid: each channel gets a cell for its label and one for
 * its field.
 */
abstract class ChannelLayout {

    /** The cell of the channel's label. */
    abstract GridPosition labelCell(ViewModel channel);

    /** The cell of the channel's field, beside its label. */
    abstract GridPosition fieldCell(ViewModel channel);
}

package unnamed;

/**
 * This interface declares the methods used to get UI display information
 * corresponding to a channel.
 *
 */
public interface ChannelInfoSource {

    /**
     * Gets the number of channels represented by this source, may 
     * be 0.
     */ 
    public int getTotalChannelCount();
    
    /**
     * Gets the type of interface corresponding to the i-th channel.
     *
     * @param pos the index to get, in the range 0 (inclusive) to getTotalChannelCount() 
     *      (exclusive).
     */ 
    public InterfaceType getChannelInterfaceType(int pos);

    /**
     * Produces the identifying name of the i-th channel.
     *
     * @param pos the index to get, in the range 0 (inclusive) to getTotalChannelCount() 
     *      (exclusive).
     */ 
    public String getChannelName(int pos);
}

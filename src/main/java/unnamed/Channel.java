package unnamed;

public interface Channel
{
    /**
     * create chooses whether a missing endpoint is created.
     */
    ChannelEndpoint lookup(String targetKey, boolean create);
    void register(ChannelRegistrar registrar);
    void clear();
}

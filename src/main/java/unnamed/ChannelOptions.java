package unnamed;

/**
 * Type info of the channel options request: a scope invokes it to get the options of its
 * context's channels, and the port tables use the shared instance as the key of that request.
 */
public final class ChannelOptions extends TypeInfo {
}

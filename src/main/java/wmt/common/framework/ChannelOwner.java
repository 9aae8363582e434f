package wmt.common.framework;

/**
 * What owns the circuits of a pair of ports, such as the view that matched them.
 */
public interface ChannelOwner
{
}

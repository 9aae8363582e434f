package wmt.common.gui.utilities;

import unnamed.ChannelStatusBundle;

/**
 * Picks one source out of a channel's status bundle: channelStatus gives the channel's status,
 * either the raw state as the radio reports it or the value shown for the channel.
 */
public final class Extractors
{
	public static final Extractors channelStatus = new Extractors();

	private Extractors() {}

	public Object extract(ChannelStatusBundle bundle, boolean raw)
	{
		return raw ? bundle.getRawState() : bundle.getChannelValue();
	}
}

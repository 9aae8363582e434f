/*
 * Service contract for a bank of channels, each with a selected flag that can be read and set by
 * channel number.
 */
package unnamed;

import wmt.common.framework.ManagedService;

/**
 * A bank of settings that can be toggled to indicate selection status.
 */
public
interface ChannelProvider
  extends ManagedService
{
  
  boolean isSelected( int channel );
  
  void setSelected( int channel, boolean selected );
}

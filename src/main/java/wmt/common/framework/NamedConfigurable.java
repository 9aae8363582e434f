/*
 * Joins ChannelInfoSource and Locatable into one type without adding members.
 */
package wmt.common.framework;

import unnamed.ChannelInfoSource;

public interface NamedConfigurable extends ChannelInfoSource, Locatable {
  
}

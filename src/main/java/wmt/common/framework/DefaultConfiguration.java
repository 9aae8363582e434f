/*
 * Control exception whose message is the localized default-configuration text, with no arguments.
 */
package wmt.common.framework;

import unnamed.Messages;

public final class DefaultConfiguration extends ControlException {
	public DefaultConfiguration() {
      super(Messages.defaultConfigurationMessage.join(new String[0]));
	}
}

package unnamed;

import javax.swing.JLabel;

/**
 * Shows the bundle information of a port configuration in a table cell: its interface, routing
 * type and name; an empty cell shows nothing.
 */
final class WrapperComponent extends JLabel {

	WrapperComponent(final RendererColumn column, final PortConfig config) {
		if (config == null) {
			return;
		}
		StringBuffer text = new StringBuffer(config.getPropertyValue(ConfigParameter.INTERFACE));
		text.append(" ").append(config.getPropertyValue(ConfigParameter.TYPE));
		String name = config.getPropertyValue(ConfigParameter.NAME);
		if (name != null && name.length() > 0) {
			text.append(" ").append(name);
		}
		setText(text.toString());
		setToolTipText(text.toString());
	}
}

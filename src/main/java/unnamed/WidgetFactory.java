/*
 * Hands out a new ControlPanel2 as the component factory on every getValue call.
 */
package unnamed;

import portal.ui.widgets.ComponentFactory;
import portal.ui.widgets.ValueProvider;

final class WidgetFactory implements ValueProvider {

	WidgetFactory(ServiceRegistry serviceRegistry) {
	}

	public final ComponentFactory getValue() {
		return new ControlPanel2();
	}

}

/*
 * Routes state changes from the controller's component registry to static handlers on
 * AppController, chosen by the state of the event. COMPONENTS passes the payload as a
 * ComponentSet, ENABLED passes it as a Boolean ready flag, and PROPERTY fires it again as a
 * property event.
 */
package unnamed;

import wmt.common.framework.ComponentSet;
import wmt.common.framework.ModelChangeHandler;
import wmt.common.framework.ModelChangeNotifier;
import wmt.common.framework.StateChangeEvent;

final class ModelChangeListener3 implements ModelChangeHandler {

	private AppController owner;

	/**
	 * @param view
	 */
	ModelChangeListener3(AppController view) {

		super();

		this.owner = view;

	}

	public final void modelChanged(StateChangeEvent changeEvent) {

		// Both assertions run only with assertions enabled; without them the source is not checked
		// and an unknown state is ignored.
		assert changeEvent.getSource()
			== this.owner.componentRegistry
			: "This listener is only for the logical components model!";

		if (changeEvent.getState()
			== ModelChangeNotifier.COMPONENTS) {

			AppController.componentsChanged(
				owner,
				(ComponentSet) changeEvent.getPayload());

		} else if (
			changeEvent.getState()
				== ModelChangeNotifier.ENABLED) {
					
			AppController.setReady(
				owner,
				(Boolean) changeEvent.getPayload());

		} else if (
			changeEvent.getState()
				== ModelChangeNotifier.PROPERTY) {

			AppController.fireEvent(
				owner,
				ModelChangeNotifier.PROPERTY,
				changeEvent.getPayload());

		} else {

			assert false
				: "This listener should only get model changes "
					+ "for logical component changes!";

		}

	}

}

package unnamed;

import portal.publishers.ValueSource2;

/**
 * Starts the controller's watch over the terminal, on the event thread once the controller is
 * built: from then on the controller is ready while the terminal's components are read and its
 * session state is known, and is told so again whenever either changes.
 */
final class StartupTask3 implements Runnable, Refreshable3
{
	private final AppController controller;
	private final Factories factories;
	private final ValueSource2 sessionState;

	StartupTask3(AppController controller, Factories factories, ValueSource2 sessionState)
	{
		this.controller = controller;
		this.factories = factories;
		this.sessionState = sessionState;
	}

	public final void run()
	{
		factories.attach(this);
		sessionState.attach(this);
		getSources();
	}

	public final void getSources()
	{
		boolean ready = factories.isReady() && sessionState.hasValue();
		AppController.setReady(controller, Boolean.valueOf(ready));
	}
}

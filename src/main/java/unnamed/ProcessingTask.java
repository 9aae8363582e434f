package unnamed;

/**
 * One element's processing on a screen: the screen it runs for, the element's input and the
 * settings shared by the factory's tasks.
 */
public final class ProcessingTask {

	private final Screen screen;
	private final TaskInput input;
	private final ProcessingConfig config;

	public ProcessingTask(final Screen screen, final TaskInput input, final ProcessingConfig config) {
		this.screen = screen;
		this.input = input;
		this.config = config;
	}

	public final Screen getScreen() {
		return screen;
	}

	public final TaskInput getInput() {
		return input;
	}

	public final ProcessingConfig getConfig() {
		return config;
	}
}

package unnamed;

/**
 * A part of a screen that needs models from the terminal: it hands its fetch requests to the
 * screen's controller, is given the loaded models, and is switched on and off with the screen.
 */
public interface DataHandler {

	/** Submits this handler's fetch requests through the sink. */
	void collectRequests(RequestSink sink);

	/** Hands over the models loaded for the submitted requests. */
	void setSettings(ModelRegistry2 settings);

	/** The models are loaded and the screen is shown. */
	void activate();

	/** The screen is hidden or stopped. */
	void deactivate();

	/** Drops the models handed over by setSettings. */
	void release();
}

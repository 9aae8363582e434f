package unnamed;

/**
 * A part that is started when it comes into use and stopped when it goes out of use.
 */
public interface Lifecycle
{
	void start();

	void stop();
}

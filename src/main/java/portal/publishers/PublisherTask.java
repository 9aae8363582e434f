package portal.publishers;

/**
 * A piece of work bound to publishers, started when its view opens and finished when it closes.
 */
public interface PublisherTask {
  void start();

  void finish();
}

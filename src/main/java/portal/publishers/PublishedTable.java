package portal.publishers;

/**
 * A task whose progress can be shown: its sources, the count done and the total to do, and a
 * reset when its dialog is closed.
 */
public interface PublishedTable {
  PublishedValue2[] getSources();

  int getOffset();

  int getLength();

  void reset();

  /** Shows a message for the task; one that keeps no message ignores it. */
  default void setMessage(String message) {
  }
}

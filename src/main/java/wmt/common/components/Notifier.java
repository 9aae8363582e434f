package wmt.common.components;

/**
 * Service for dispatching notification messages.
 */
public interface Notifier {
  /**
   * Registers a message.
   * @param message  containing the message to display.
   * @param callback   associated with the message.
   * @see ResultCallback
   */
  public abstract void register(
      String message,
      ResultCallback callback);

  /**
   * Invoked when anything has changed
   * that might make it possible to dispatch delayed messages.
   */
  public abstract void refresh();
}

/*
 * Contract for an object that registers Refreshable2 listeners, can be fired, and reports active
 * and done states.
 */
package unnamed;

public interface Notifiable
{

  public abstract boolean isActive();

  public abstract void addListener(Refreshable2 refreshable);

  public abstract void fire();

  public abstract boolean isDone();
}

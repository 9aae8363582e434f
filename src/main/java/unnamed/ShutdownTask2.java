/*
 * A Runnable that, when run, calls shutdown on the owner held by the given ShellCallback.
 */
package unnamed;

/**
 * A task that shuts down the connection of a <code>ShellCallback</code>.
 */
final class ShutdownTask2 implements Runnable {
  private ShellCallback owner;

  ShutdownTask2(ShellCallback owner) {
    this.owner = owner;
  }

  public void run() {
    this.owner.owner.shutdown();
  }
}

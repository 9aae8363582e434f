/*
 * A Runnable that, when run, refreshes the host connection for the ShellCallback's owner, using
 * the index captured at construction.
 */
package unnamed;

/**
 * A task that refreshes the host connection of a shell for an index.
 */
final class RefreshTask6 implements Runnable {
  /**
   * The shell to manage
   */
  private ShellCallback owner;

  private int indexValue;

  RefreshTask6(ShellCallback owner, int indexValue) {
    this.owner = owner;
    this.indexValue = indexValue;
  }

  public void run() {
    HostConnection.refreshFor(owner.owner, indexValue);
  }
}

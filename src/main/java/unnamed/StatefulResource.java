package unnamed;

public interface StatefulResource {

  /**
   * Returns the transaction that currently holds this resource's state.
   */
  public Transaction getState();

  public void release();

  /** The transaction that holds the state, as getState. */
  default Transaction getTransaction() {
    return getState();
  }
}

/*
 * Runnable that writes the stored ByteArrayKey into the owner's user table, at the request's row
 * and the owner's column; the row is read when run, not when built.
 */
package unnamed;

final class DeferredTask implements Runnable
{
  private TableCellRef request;
  private ByteArrayKey callback;
  private UserChangeListener owner;
  
  DeferredTask(final UserChangeListener owner, final TableCellRef request, final ByteArrayKey callback) {
    this.owner = owner;
    this.request = request;
    this.callback = callback;
  }
  
  @Override
  public final void run() {
    this.owner.user.setValue(this.request.getRow(), this.owner.column, this.callback);
  }
}

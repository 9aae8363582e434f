/*
 * Runnable that refreshes the PopupLayout's content, but only when that content reports that it is
 * pending.
 */
package portal.ui.widgets;

final class DeferredRefresh
  implements Runnable
{
  public final void run()
  {
    if (owner.content.isPending()) {
      owner.content.refresh();
    }
  }
  
  DeferredRefresh(PopupLayout layout)
  {
    owner = layout;
  }
  
  private PopupLayout owner;
}

/*
 * Forwards the Refreshable3 getSources callback to a static hook on LinkPluginConfigView, passing
 * the view stored at construction.
 */
package wmt.common.gui.views;

import unnamed.Refreshable3;

final class CallbackForwarder
  implements Refreshable3
{
  private LinkPluginConfigView owner;

  CallbackForwarder(LinkPluginConfigView view)
  {
    this.owner = view;
  }

  public final void getSources()
  {
    LinkPluginConfigView.updateVisibility(this.owner);
  }
}

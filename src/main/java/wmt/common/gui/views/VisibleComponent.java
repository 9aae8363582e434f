/*
 * Panel whose setVisible only passes straight through to the inherited ManagedPanel behaviour.
 */
package wmt.common.gui.views;

final class VisibleComponent extends ManagedPanel
{
  VisibleComponent(LinkPluginConfigView view)
  {
  }

  public final void setVisible(boolean visible)
  {
    super.setVisible(visible);
  }
}

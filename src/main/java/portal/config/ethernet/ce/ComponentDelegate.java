/*
 * Returns one panel of the holder that the registry's delegate yields for a fixed slot key. The
 * registry's enabled flag, read on each call, picks the holder's secondary panel over its primary
 * one.
 */
package portal.config.ethernet.ce;

import javax.swing.JComponent;

import portal.diagnostics.ethernet.PanelHolder;

import unnamed.Slot;

final class ComponentDelegate implements PanelHolder
{
  private Slot key;
  private CachedFsAdapter registry;

  ComponentDelegate(CachedFsAdapter registry, Slot key)
  {
    this.registry = registry;
    this.key = key;
  }

  public JComponent getPrimaryPanel()
  {
    if (registry.enabled)
    {
      return ((PanelHolder) registry.delegate.transform(key)).getSecondaryPanel();
    }
    return ((PanelHolder) registry.delegate.transform(key)).getPrimaryPanel();
  }

  public JComponent getSecondaryPanel()
  {
    return null;
  }

  public void setSelected(boolean selected)
  {
  }
}

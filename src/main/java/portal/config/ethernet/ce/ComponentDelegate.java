package portal.config.ethernet.ce;

import javax.swing.JComponent;

import portal.diagnostics.ethernet.PanelHolder;

import unnamed.Slot;

final class ComponentDelegate implements PanelHolder
{
  private Slot key;
  private PanelRegistry registry;

  ComponentDelegate(PanelRegistry registry, Slot key)
  {
    this.registry = registry;
    this.key = key;
  }

  /**
   * Looks the panel up on every call, so switching showSecondary changes which panel of the
   * registered holder is returned.
   */
  public JComponent getPrimaryPanel()
  {
    if (registry.showSecondary)
    {
      return ((PanelHolder) registry.panels.get(key)).getSecondaryPanel();
    }
    return ((PanelHolder) registry.panels.get(key)).getPrimaryPanel();
  }

  public JComponent getSecondaryPanel()
  {
    return null;
  }

  public void setSelected(boolean selected)
  {
  }
}

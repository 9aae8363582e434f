/*
 * Refresh callback that pushes an editable source into the owning NetworkSettingsPanel, but only
 * when the panel reports it needs that update.
 */
package unnamed;

import portal.publishers.ValueSource2;

final class GuardedUpdateTask
  implements Refreshable3
{

  GuardedUpdateTask(NetworkSettingsPanel networksettingspanel, ValueSource2 publishedvalue)
  {
    owner = networksettingspanel;
    source = publishedvalue;
  }

  public final void getSources() {
    // isEditable is checked first, so needsUpdate is never asked about a read-only source.
    if(source.isEditable() && NetworkSettingsPanel.needsUpdate(owner, source))
      NetworkSettingsPanel.updateFrom(owner, source);
  }

  private NetworkSettingsPanel owner;
  private ValueSource2 source;
}

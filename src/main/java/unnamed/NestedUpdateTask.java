/*
 * Refresh callback that applies the update for the given value's dependent to the owning panel,
 * but only while both the panel's enabled state and the value are editable.
 */
package unnamed;

import portal.publishers.ValueSource2;

final class NestedUpdateTask
  implements Refreshable3
{

  NestedUpdateTask(NetworkSettingsPanel networksettingspanel, ValueSource2 publishedvalue)
  {
    owner = networksettingspanel;
    value = publishedvalue;
  }

  public final void getSources() {
    if(owner.enabledState.isEditable() && value.isEditable())
      NetworkSettingsPanel.applyVisibility(owner, NetworkSettingsPanel.isSecureMode(owner, value));
  }

  private NetworkSettingsPanel owner;
  private ValueSource2 value;
}

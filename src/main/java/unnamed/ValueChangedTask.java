/*
 * Refresh callback that copies the value into the owning NetworkSettingsPanel on every getSources
 * call, as long as the value is editable.
 */
package unnamed;

import portal.publishers.ValueSource2;

final class ValueChangedTask
  implements Refreshable3
{

  ValueChangedTask(NetworkSettingsPanel networksettingspanel, ValueSource2 publishedvalue)
  {
    owner = networksettingspanel;
    value = publishedvalue;
  }

  public final void getSources() {
    if(value.isEditable())
      NetworkSettingsPanel.updateFrom(owner, value);
  }

  private NetworkSettingsPanel owner;
  private ValueSource2 value;
}

/*
 * Refresh callback that, on getSources, reapplies the owner panel's own context through
 * SettingsPanel6.applyContext.
 */
package unnamed;

final class OwnerRefreshTask
  implements Refreshable3
{

  OwnerRefreshTask(SettingsPanel6 settingspanel6)
  {
    owner = settingspanel6;
  }

  public final void getSources() {
    SettingsPanel6.bindValueField(owner, owner.context);
  }

  private SettingsPanel6 owner;
}

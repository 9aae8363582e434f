/*
 * Refresh callback whose getSources call runs apply on the model it holds.
 */
package unnamed;

final class ApplyActionListener3
  implements Refreshable3 {
  private AllActiveAlarmsModel owner;

  public final void getSources() {
    owner.apply();
  }

  ApplyActionListener3(AllActiveAlarmsModel model) {
    owner = model;
  }
}

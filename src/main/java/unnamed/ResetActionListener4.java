/*
 * Refresh callback whose getSources call runs reset on the model it holds.
 */
package unnamed;

final class ResetActionListener4
  implements Refreshable3 {
  private AllActiveAlarmsModel owner;

  public final void getSources() {
    owner.reset();
  }

  ResetActionListener4(AllActiveAlarmsModel model) {
    owner = model;
  }
}

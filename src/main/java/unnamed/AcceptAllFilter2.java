/*
 * Filter whose applies method accepts every value and ignores the model argument.
 */
package unnamed;

final class AcceptAllFilter2 implements ObjectFilter {
  AcceptAllFilter2(AllActiveAlarmsModel model) {}

  public final boolean applies(Object value) {
    return true;
  }
}

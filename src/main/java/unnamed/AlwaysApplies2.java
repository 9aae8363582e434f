/*
 * An object filter that accepts every object it is given; the panel passed to the constructor is
 * not kept.
 */
package unnamed;

final class AlwaysApplies2 implements ObjectFilter {

  AlwaysApplies2(ServicePanel servicepanel) {
  }

  public final boolean applies(Object object) {
    return true;
  }
}

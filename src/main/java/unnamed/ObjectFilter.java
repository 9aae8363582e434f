/*
 * Contract for a yes-or-no test on any object, given by applies.
 */
package unnamed;

public interface ObjectFilter {

  public boolean applies(Object candidate);
}

/*
 * Supplies column bounds from two value sources: the first gives the maximum and the second the
 * minimum, the same for every column index.
 */
package unnamed;

import portal.publishers.ValueSource2;

final class PairValueSource implements BoundsProvider {
  PairValueSource(ServicePanel panel, ValueSource2 left, ValueSource2 right) {
    first = left;
    second = right;
  }

  public final IntHolder getMaximum(int column) {
    return (IntHolder)first.getValue();
  }

  public final IntHolder getMinimum(int column) {
    return (IntHolder)second.getValue();
  }

  private ValueSource2 first;
  private ValueSource2 second;
}

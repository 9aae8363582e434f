/*
 * Immutable two-element value with static factories for publishers over pairs. Each element is
 * stored twice, as _x/_y and as first/second, and equals and hashCode are both handed to
 * ReflectionUtil with this instance. The static methods build publishers that select or map the x
 * element, a scalar that pairs two sources, and a sequence of combinations over a list.
 */
package unnamed;

import java.util.List;

import portal.publishers.Sequence;

public final class Pair implements Expression {

  public Pair(Object l, Object r) {
    _x = l;
    _y = r;
    first = l;
    second = r;
  }

  public static Pair create(Object l, Object r) {
    return new Pair(l, r);
  }

  public final boolean equals(Object other) {
      return ReflectionUtil.fieldsEqual(this, other);
  }

  public final int hashCode() {
      return ReflectionUtil.computeHashCode(this);
  }

  public final String toString() {
    // Prints as "(x,y)"; for example, a pair of 1 and 2 prints as "(1,2)".
    return new StringBuffer().append("(").append(_x).append(",").append(_y).append(")").toString();
  }

  public static portal.publishers.ValueSource2 createSelectX(portal.publishers.ValueSource2 pairs) {
    return (portal.publishers.ValueSource2)new portal.publishers.OperationScalar(new SelectXEvaluator(pairs));
  }

  public static portal.publishers.ValueSource2 getListOfX(portal.publishers.ValueSource2 pairList) {
    // Maps each element of the published list through a ValueXExtractor using Filters.map.
    return Filters.map(pairList, new ValueXExtractor());
  }

  public static Sequence getCombinations(List pairList) {
    return new PairCombinations(pairList);
  }

  /**
   * Builds a scalar publisher from the two sources through PairScalarEvaluator.
   */
  public static portal.publishers.ValueSource2 createScalar(portal.publishers.ValueSource2 x, portal.publishers.ValueSource2 y) {
    return (portal.publishers.ValueSource2) new portal.publishers.OperationScalar(new PairScalarEvaluator(x, y));
  }
  
  public final Object _x;
  public final Object _y;
  /** The same two elements under the names that most callers read. */
  public final Object first;
  public final Object second;
}

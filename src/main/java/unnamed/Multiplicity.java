/*
 * Immutable description of how many answers of a given level to expect: a count, a starting offset
 * and an unbounded flag. Private construction forces use of the static factories, which fix the
 * count at 1, a given number or Integer.MAX_VALUE. getLevel and toString read the wrapped
 * LogLevel.
 */
package unnamed;

public final class Multiplicity {

  /** One answer to a write of values (type GSet). */
  public static final Multiplicity SINGLE = single(LogLevel.GSET);

  /** One answer to a poll that reads values (type GGet). */
  public static final Multiplicity GROUP = single(LogLevel.GGET);

  private final LogLevel source;
  private final int count;
  private final int offset;
  /**
   * single, limited and unlimitedUnbounded set this to true; unlimited(source) and withOffset set
   * it to false.
   */
  private final boolean unbounded;


  private Multiplicity(LogLevel source, int count, int offset, boolean unbounded) {
    this.source = source;
    this.count = count;
    this.offset = offset;
    this.unbounded = unbounded;
  }

  /**
   * Count 1, offset 0, unbounded true.
   */
  public static Multiplicity single(LogLevel source) {
    return new Multiplicity(source, 1, 0, true);
  }

  public static Multiplicity limited(LogLevel source, int count) {
    return new Multiplicity(source, count, 0, true);
  }

  /**
   * Integer.MAX_VALUE stands in for no count limit here.
   */
  public static Multiplicity unlimited(LogLevel source) {
    return new Multiplicity(source, Integer.MAX_VALUE, 0, false);
  }

  public static Multiplicity unlimited(LogLevel source, boolean unbounded) {
    return new Multiplicity(source, Integer.MAX_VALUE, 0, unbounded);
  }

  public static Multiplicity unlimitedUnbounded(LogLevel source) {
    return new Multiplicity(source, Integer.MAX_VALUE, 0, true);
  }

  /**
   * No count limit and not unbounded; only this factory sets a non-zero offset.
   */
  public static Multiplicity withOffset(LogLevel source, int offset) {
    return new Multiplicity(source, Integer.MAX_VALUE, offset, false);
  }

  public final int getLevel() {
    return source.getCode();
  }

  public final int getCount() {
    return count;
  }

  public final int getOffset() {
    return offset;
  }

  public final boolean isUnbounded() {
    return unbounded;
  }

  public final String toString() {
    return source.getName();
  }
}

package unnamed;

/**
 * A class representing a tuple of two integers.
 */
final class IntPair
{
  public int first;
  public int second;

  /**
   * Create an integer tuple of two integers.
   */
  public IntPair(int first, int second)
  {
    this.first = first;
    this.second = second;
  }
}

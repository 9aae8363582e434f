package unnamed;

/**
 * Layout constraint giving a component's share, in percent, of a split panel.
 */
public final class SplitWeight
{
  private final int weight;

  public SplitWeight(int weight)
  {
    this.weight = weight;
  }

  public int getWeight()
  {
    return weight;
  }

  public String toString()
  {
    return "SplitWeight(" + weight + ")";
  }
}

package unnamed;

/**
 * The side of a {@link SplitLayout} a component is added to.
 */
public final class SplitSide
{
  public static final SplitSide left = new SplitSide("left");
  public static final SplitSide right = new SplitSide("right");

  private final String name;

  private SplitSide(String name)
  {
    this.name = name;
  }

  public String toString()
  {
    return name;
  }
}

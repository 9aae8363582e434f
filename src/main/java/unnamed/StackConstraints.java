package unnamed;

/**
 * Layout constraint of a {@link StackLayout}: the position in the stack a component is put at,
 * 0 being the top. A component added later at the same position goes above the earlier one.
 */
public final class StackConstraints
{
  private final int position;

  public StackConstraints(int position)
  {
    this.position = position;
  }

  public int getPosition()
  {
    return position;
  }
}

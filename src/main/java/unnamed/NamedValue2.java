/*
 * Immutable name and description pair: toString returns only the name, and getDescription returns
 * the description.
 */
package unnamed;

public final class NamedValue2 implements wmt.common.framework.Describable
{
  private final String name;
  private final String description;

  public NamedValue2(String name, String description)
  {
    this.name = name;
    this.description = description;
  }

  public final String toString()
  {
    return name;
  }

  public final String getDescription()
  {
    return description;
  }
}

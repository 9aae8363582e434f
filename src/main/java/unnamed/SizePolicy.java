package unnamed;

import java.awt.Component;
import java.awt.Dimension;

/**
 * Defines behavior for calculating a size based on a certain size characteristic.
 */
abstract public class SizePolicy extends EnumBase
{

  public static final SizePolicy preferred = new PreferredSizeMode("preferred", 0);
  private static SizePolicy actual = new ActualSizeMode("actual", 1);
  public static final SizePolicy min = new MinimumSizeMode("min", 2);
  private static SizePolicy max = new MaximumSizeMode("max", 3);
  private static final SizePolicy[] VALUES;

  static
  {
    // Registers the constants with the enum support.
    VALUES = new SizePolicy[] {preferred, actual, min, max};
    EnumBase.registerValues(VALUES.clone(), SizePolicy.class);
  }

  SizePolicy(String name, int ordinal)
  {
    super(name, ordinal);
  }

  /**
   * Computes the size of the given component.
   */
  abstract Dimension computeSize(Component component);
}

package unnamed;

/**
 * Minimum and maximum limit values.
 */
public final class Limits
{
  public static int min = 1;
  public static int max = 100;
}

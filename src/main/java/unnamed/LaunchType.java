/*
 * Fixed set of three launch kinds, each with a name and an order.
 */
package unnamed;

public final class LaunchType
   implements Comparable
{

   public final static LaunchType NEW = new LaunchType("launchNew");
   public final static LaunchType IDU = new LaunchType("launchIdu");
   public final static LaunchType RECENT = new LaunchType("launchRecent");

   /**
    * The constants are created before this initializer runs, so they get ordinals 0, 1 and 2 in
    * declaration order.
    */
   private static int nextOrdinal = 1;

   private final String name;
   private final int ordinal;

   private LaunchType(String name)
   {
      this.name = name;
      this.ordinal = nextOrdinal++;
   }

   public final String toString()
   {
      return name;
   }

   public final int compareTo(Object o)
   {
      // Any object that is not a LaunchType, null included, compares as smaller than this one.
      return !(o instanceof LaunchType)
            ? 1
            : (ordinal - ((LaunchType)o).ordinal);
   }

}

/*
 * An ItemSource that also reports an integer count through getCount.
 */
package unnamed;

public interface CountedValueSource extends ItemSource
{
  public int getCount();
}

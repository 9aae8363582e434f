/*
 * Decides for one RowMap item; true accepts it.
 */
package portal.publishers;

public interface ItemFilter
{
  public boolean accept( RowMap item );
}

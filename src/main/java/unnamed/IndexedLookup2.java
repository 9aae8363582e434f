/*
 * Service interface for an indexed list of label and integer value pairs, together with its item
 * count.
 */
package unnamed;

public interface IndexedLookup2 extends wmt.common.framework.ManagedService {

  public abstract String getLabel(int i);

  public abstract int getValue(int i);

  public abstract int getItemCount();
}

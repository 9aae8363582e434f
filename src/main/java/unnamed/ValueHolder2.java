/*
 * Managed, validated model that holds a selected port mode, read and written through the selection
 * accessors.
 */
package unnamed;

public interface ValueHolder2 extends wmt.common.framework.ValidatedModel, wmt.common.framework.ManagedService {
  public abstract void setSelection(PortMode portmode);
  public abstract PortMode getSelection();
}

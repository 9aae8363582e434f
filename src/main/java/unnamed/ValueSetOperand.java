/*
 * Abstract operation base identified by a set of context IDs, built from a single ID or copied
 * from a collection, where duplicates collapse. Two instances are equal only when they have the
 * same concrete class and equal sets. The hash code is the set's hash, so it stays consistent with
 * equality.
 */
package unnamed;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;
import portal.publishers.Operation;
import wmt.common.framework.ContextId;

public abstract class ValueSetOperand implements Operation {

  private final Set values;

  public ValueSetOperand(final ContextId serviceId) {
    super();
    this.values = new HashSet();
    this.values.add(serviceId);
  }

  public ValueSetOperand(final Collection serviceIds) {
    super();
    this.values = new HashSet();
    this.values.addAll(serviceIds);
  }

  public boolean equals(Object some) {
    if (some != null && some.getClass() == getClass()) {
      return values.equals(((ValueSetOperand) some).values);
    }
    return false;
  }

  public int hashCode() {
    return values.hashCode();
  }
}

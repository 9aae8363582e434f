/*
 * Accepts error entries that are not Syncable. Null passes, and any other type throws
 * ClassCastException.
 */
package portal.config.ethernet.ce;

import portal.publishers.ErrorInfo;
import portal.publishers.Syncable;

import unnamed.ObjectFilter;

public final class NonGroupFilter implements ObjectFilter {
  @Override
  public final boolean applies(Object value) {
      ErrorInfo info = (ErrorInfo) value;
      return (!(info instanceof Syncable));
  }
}

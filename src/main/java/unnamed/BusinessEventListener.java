/*
 * Callback contract for three kinds of notice, each identified by context ids: a change carries
 * three ids, an update four, and a removal one.
 */
package unnamed;

public abstract interface BusinessEventListener extends portal.publishers.PublishedValue2 {

   public abstract void notifyChange(wmt.common.framework.ContextId first, wmt.common.framework.ContextId second, wmt.common.framework.ContextId third);
   public abstract void notifyUpdate(wmt.common.framework.ContextId first, wmt.common.framework.ContextId second, wmt.common.framework.ContextId third, wmt.common.framework.ContextId fourth);
   public abstract void notifyRemove(wmt.common.framework.ContextId id);
}

package unnamed;

import portal.publishers.Observable;
import wmt.common.framework.ContextId;

/**
 * Told when a protection pair's references change, so that rows pointing at one side can be moved
 * to the other.
 */
public interface ReferenceListener {
  void onUpdate(ContextId primary, ContextId secondary, ContextId reference);

  void onUpdateWithSource(ContextId target, ContextId primary, ContextId secondary, ContextId source);

  void onReset(ContextId context);

  Observable[] getDescriptors();
}

/*
 * Callback for protection events, a boolean state change, and the selection and deselection of
 * item types.
 */
package unnamed;

import wmt.common.framework.ProtectionType;

public interface Listener {
   void onEvent(ProtectionType event);

   void onStateChanged(boolean state);

   void onSelection(ItemType type);

   void onDeselection(ItemType type);
}

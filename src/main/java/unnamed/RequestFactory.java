/*
 * Single-method contract that returns a Notifier used as the component model.
 */
package unnamed;

import wmt.common.components.Notifier;

public interface RequestFactory {
   Notifier getComponentModel();
}

/*
 * Contract for building the components for one context, using the supplied builder.
 */
package unnamed;

import javax.swing.JComponent;

import wmt.common.framework.ContextId;

public interface ComponentFactory3
{

  JComponent[] createComponents(ContextId contextid, ComponentBuilder factorycontext);
}

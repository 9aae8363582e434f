/*
 * Contract for a widget that hands out a single JComponent through getComponent.
 */
package portal.ui.widgets;

import javax.swing.JComponent;

public interface ComponentProvider
{

    public abstract JComponent getComponent();
}

/*
 * Component provider whose constructor builds a LegendPanel and, for a multi scope, calls
 * firstScope; getComponent returns null.
 */
package unnamed;

import javax.swing.JComponent;

import portal.ui.widgets.ComponentProvider;
import wmt.common.components.LegendPanel;

public final class PlaceholderWidget implements ComponentProvider {

	public PlaceholderWidget( final Scope context ) {
		new LegendPanel(
			LegendPanel.visibleIndex );
		if ( context.isMulti() ) {
			context.firstScope();
		}
	}

	public final JComponent getComponent() {
		return null;
	}

}

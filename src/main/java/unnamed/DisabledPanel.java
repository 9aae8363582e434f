/*
 * Places the context's component so it fills the panel's grid, then disables the panel. update
 * does nothing, so the view never refreshes itself.
 */
package unnamed;

import wmt.common.gui.utilities.GridConstraints;

final class DisabledPanel
  extends BaseView
{

  public DisabledPanel( ViewContext viewContext )
  {
    super( viewContext );

    setLayout( new FormLayout() );
    add( viewContext.component, new GridConstraints( 
      0, 0, (byte) 0 ).expand().build() );
    setEnabled( false );
  }

  public final void update() {
  }

}

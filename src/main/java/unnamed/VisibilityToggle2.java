/*
 * Switches a module panel between its main and header panels from a boolean source.
 */
package unnamed;

import portal.publishers.ValueSource2;

class VisibilityToggle2 implements Refreshable3
{
   private ValueSource2 visible;
   private ModulePanel view;
   
   VisibilityToggle2( ModulePanel view, ValueSource2 visible )
   {
      this.view = view;
      this.visible = visible;
   }
   
   public void getSources() 
   {
      // The source counts only when editable and true; then the header shows and the main panel
      // hides, otherwise the reverse. A null value while editable fails unboxing.
      boolean isVis = visible.isEditable() && (Boolean)visible.getValue();
      view.mainPanel.setVisible( !isVis );
      view.headerPanel.setVisible( isVis );
   }
}

/*
 * Panel built with a layout manager chosen by the caller that keeps a StatusIndicator reference.
 * It overrides createToolTip to return an HtmlToolTip that uses an IconProvider3 built from this
 * panel and is tied back to it.
 */
package unnamed;

import java.awt.LayoutManager;

import javax.swing.JToolTip;

final class OwnerToolTipView
   extends wmt.common.gui.views.ManagedPanel
    {
        final StatusIndicator owner;

        OwnerToolTipView(StatusIndicator owner, LayoutManager manager)
           {                                              
              super(manager);                                                           
              this.owner = owner;                                            
           }
        
        public JToolTip createToolTip() 
           {
              HtmlToolTip toolTip = new HtmlToolTip(new IconProvider3(this));
              toolTip.setComponent(this);
              return toolTip;
           }
    }

/*
 * Panel with the default layout that keeps a StatusIndicator reference and replaces the standard
 * Swing tooltip with an HtmlToolTip, whose IconProvider is built from this panel and which is
 * attached back to it.
 */
package unnamed;

import javax.swing.JToolTip;

final class DefaultOwnerToolTipView extends wmt.common.gui.views.ManagedPanel
    {
        final StatusIndicator owner;

        DefaultOwnerToolTipView(StatusIndicator owner)
           {                                              
              super();                                                           
              this.owner = owner;                                            
           }

        public JToolTip createToolTip() 
           {
              HtmlToolTip toolTip = new HtmlToolTip(new IconProvider(this));
              toolTip.setComponent(this);
              return toolTip;
           }
    }

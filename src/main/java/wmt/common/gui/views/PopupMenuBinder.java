/*
 * Holds a hidden label and spinner, and binds a value renderer to two sources taken from a Scope:
 * its slot protection manager and a channel bundle source. Changes from either source go to a
 * VisibilityUpdater2 built with this binder, both sources and the scope.
 */
package wmt.common.gui.views;

import javax.swing.JComponent;
import javax.swing.JLabel;

import portal.publishers.Observable;
import portal.publishers.ValueSource2;
import portal.ui.widgets.ShowingBinder;
import unnamed.ChannelBundle;
import unnamed.Scope;
import unnamed.BigDecimalSpinner;
import unnamed.SlotProtectionManager;

final class PopupMenuBinder
{public PopupMenuBinder()
    {
        
        label.setVisible( false );
        comboBox.setVisible( false );
        // The label is tied to the first child of the spinner's editor, so that editor must have
        // at least one child when this runs.
        label.setLabelFor( comboBox.getEditor().getComponent( 0 ) );
    }

    public void showMenuFor( final Scope renderer, final JComponent valueRenderer )
    {
        final SlotProtectionManager itemChooser = SlotProtectionManager.getInstance( renderer );
        final ValueSource2 valueSource = ChannelBundle.createSource( renderer );
        menuBuilder.bindAll( new Observable[]
        {
            itemChooser, valueSource
        }, valueRenderer, new VisibilityUpdater2( this, itemChooser, renderer, valueSource ) );
    }

    final JLabel label = new JLabel();
    final BigDecimalSpinner comboBox = new BigDecimalSpinner();
    final ShowingBinder menuBuilder = new ShowingBinder();
}

/*
 * setEnabled only forwards to the DisabledPainter; applyEnabled is the path to JCheckBox's own
 * setEnabled. Painting likewise goes through the painter, and paintFocusBorder does the normal
 * paint plus the focus outline. Listeners registered with addValueListener are stored in the
 * component's listenerList under the DataListener class key and are called by notifyListeners. An
 * ActionForwarder3 added at construction receives the box's actions.
 */
package unnamed;

import java.awt.Graphics;

import javax.swing.JCheckBox;

import wmt.common.gui.utilities.DisableableComponent;
import wmt.common.gui.utilities.DisabledPainter;
import wmt.common.gui.utilities.PortalLookAndFeel;

/**
 * Checkbox whose enabled state and painting are routed through a DisabledPainter, with a
 * focus rectangle drawn when it has no label text.
 */
public final class FocusCheckBox extends JCheckBox implements DisableableComponent {

	private DisabledPainter                      focusPainter;

	// cached DataListener class token used as the listener list key
	private static Class componentClass;

	public FocusCheckBox() {
		super();
		addActionListener( new ActionForwarder3( this ) );
		focusPainter = new DisabledPainter( this, DisabledPainter.PLAIN );
	}

	public final void setEnabled( final boolean enabled ) {
		focusPainter.setEnabled( enabled );
	}

	public final void applyEnabled( final boolean enabled ) {
		super.setEnabled( enabled );
	}

	public final void paint( final Graphics g ) {
		focusPainter.paint( g );
	}

	public final void paintFocusBorder( final Graphics g ) {
		super.paint( g );

		// The outline is drawn only when the label text is null or empty and the box has focus. It
		// sits on the outermost pixels, for example from 0,0 to 19,19 on a 20 by 20 box.
		if ( ( ( getText() == null ) || ( getText().length() == 0 ) ) && hasFocus() ) {
			g.setColor( PortalLookAndFeel.getColor( "PrimaryTwo" ) );
			g.drawRect( 0, 0, getWidth() - 1, getHeight() - 1 );
		}
	}

	public final synchronized void addValueListener( final DataListener l ) {
		// The class key is looked up lazily in the same way here and in notifyListeners, so
		// registration and notification always use one key.
		listenerList.add( componentClass == null ? ( componentClass = new DataListener[ 0 ].getClass().getComponentType() ) : componentClass, l );
	}

	protected final void notifyListeners() {
		final Object[] listeners = listenerList.getListenerList();
		final SourceEvent event = new SourceEvent( this );
		// EventListenerList stores class and listener pairs, so the loop steps by two from the
		// end, calling the newest listener first; one SourceEvent is shared by all of them.
		for ( int i = listeners.length - 2; i >= 0; i -= 2 ) {
			if ( listeners[ i ] == ( componentClass == null ? ( componentClass = new DataListener[ 0 ].getClass().getComponentType() ) : componentClass ) ) {
				( (DataListener) listeners[ i + 1 ] ).onDataChanged( event );
			}
		}
	}

}

/*
 * Delivers an ACTION_PERFORMED event to each ActionListener passed to accept, with the stored
 * ActionSource as the event source and a localized text as the command.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * A {@link Consumer} of {@link ActionListener}s.
 */
class ActionDispatcher implements Consumer {

	private ActionSource source;

	ActionDispatcher( ActionSource source ) {
		this.source = source;
	}
	
	public final void accept( Object value ) {
		// A value that is not an ActionListener fails here with a ClassCastException.
		ActionListener l = (ActionListener)value;
		l.actionPerformed( new ActionEvent( this.source, ActionEvent.ACTION_PERFORMED, LocalizedText.selected.join( new String[0] ) ) );
	}

};

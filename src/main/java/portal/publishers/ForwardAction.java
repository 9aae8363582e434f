/*
 * Completion action for AsyncTable's edit batch: each refresh runs the respond callback's
 * getSources.
 */
package portal.publishers;

import unnamed.Refreshable2;
import unnamed.Refreshable3;

// Forwards the refresh to the response callback
final class ForwardAction
    implements Refreshable2 
{
    private Refreshable3 action;
    
    
    ForwardAction(AsyncTable table, Refreshable3 respond, Refreshable3 failure) {
        this.action = respond;
    }
    

    public final void refresh() {
        this.action.getSources();
    }

    
}

/*
 * Reacts to changes of the InteractionHub holding the current CircuitFilter by choosing ports of
 * the owning CircuitTableView through activeValue.matches.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

/**
 * A package private class {@link ConnectionResolver} selects the ports accepted by the current filter
 * whenever it is notified of a change.
 */
final class ConnectionResolver implements ChangeListener {
  private InteractionHub source; 
  private CircuitTableView owner;
  
  ConnectionResolver( final CircuitTableView o, final InteractionHub se )  {
    this.owner = o;
    this.source = se;
  }
  
  public final void onChange() {      
    final CircuitFilter filter =
    (CircuitFilter)source.getValue();
    // Nothing happens until a filter is set and both the port speed and active values are
    // available.
    if ((filter == null) || (!owner.portSpeedValue.isAvailable()) ||
      (!owner.activeValue.isAvailable())) {
        return ;
      }
    final portal.publishers.IndexedSource ports = owner.portSpeedValue;
    boolean found = false;
    // Ports are scanned in row order and only the first accepted one is matched; the filter sees
    // each port's connectable together with the whole port list.
    for ( int i = 0; i < ports.getRowCount(); ++i ) {
      PortInfo port = (PortInfo)ports.getValue( i ); 
      if ( filter.applies( port.getConnectable(), Filters.listFromAccessor( ports ) ) )
      {                          
        this.owner.activeValue.matches(port);
        found = true;
        break;
      }
    }
    if (!found) {
      // no port matched; select every matching port of the mirror list
      Iterator iterator = ((List) owner.mirrorValue.getItems()).iterator();
      while ( iterator.hasNext()) {
        final Object next = iterator.next();   
        PortInfo port = (PortInfo)next;
        if (filter.applies( port.getConnectable(), (List) owner.mirrorValue.getItems())) {
          owner.activeValue.matches( port );
        }
      }
    }
  }
}

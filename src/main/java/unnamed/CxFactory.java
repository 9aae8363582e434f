package unnamed;

/**
 * Makes the requests of a connection to a terminal: each created resource sends one transaction
 * and reports its results and value changes to the given listeners.
 */
public interface CxFactory {

    StatefulResource create(PortEventListener listener, ValueChangeListener2 changeListener,
            Transaction transaction, Multiplicity multiplicity);
}

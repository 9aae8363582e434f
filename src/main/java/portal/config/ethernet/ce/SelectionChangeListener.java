package portal.config.ethernet.ce;

import unnamed.Refreshable3;

/**
 * Passes a changed filter value on to the selection.
 */
final class SelectionChangeListener implements Refreshable3 {

    private Gev3PortSelector owner;

    /**
     * Constructor.
     * 
     * @param owner port selector.
     */
    SelectionChangeListener(Gev3PortSelector owner) {
        this.owner = owner;
    }


    /* @see unnamed.Refreshable3#getSources() */
    public void getSources() {
        // An invalid filter value is never passed on, so the selection keeps its last valid name.
        if (!owner.changeFilter.isValid()) {
            return;
        }
        final String newType;
        // Setting the port name itself is skipped, so the default entry is not pushed back into
        // the selection.
        if ((newType = (String) owner.changeFilter.getValue()).equals(owner.portName)) {
            return;
        }

        // change the selection
        owner.textValue.setValue(newType);
    }
}

package unnamed;

/**
 * A Runnable that asks the owner's selector to update its selection.
 *
 */
final class OwnerRunnable implements Runnable {

    //
    // Instance attributes
    //

    /** Backpointer to the owning container. */
    private ParameterPanel owner;

    //
    // Construction
    //

    /**
     * Constructor
     *
     * @param   owner  The owner.
     */
    OwnerRunnable(ParameterPanel owner) {

        // run dereferences owner.tabbedPane, so the owner must have a tabbedPane before this runnable
        // executes.
        this.owner = owner;
    }

    //
    // Runnable
    //

    /**
     * Executes the runnable.
     */
    public final void run() {

        // Prompt our container to update the selections.
        owner.tabbedPane.refreshSelection();
    }
}

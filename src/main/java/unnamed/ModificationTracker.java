package unnamed;

/**
 * Whether a text area's content has been edited by the user since the program last set it.
 */
final class ModificationTracker {
    private boolean modified;

    ModificationTracker() {
    }

    final void setModified(boolean modified) {
        this.modified = modified;
    }

    /** Records a user edit. */
    final void markModified() {
        modified = true;
    }
}

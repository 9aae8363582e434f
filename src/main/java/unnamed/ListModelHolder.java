package unnamed;

/**
 * Holds a list that is read from the terminal, such as a table of alarm settings.
 */
interface ListModelHolder {

    Model getModel();

    /** A list read from the terminal: whether it has been read, and how many elements it has. */
    interface Model {

        boolean isLoaded();

        int getSize();
    }
}

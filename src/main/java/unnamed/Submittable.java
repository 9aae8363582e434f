package unnamed;

/**
 * Something that a user's Enter key submits, such as a form or an entry field.
 */
public interface Submittable {

    /** Submits what has been entered. */
    void submit();
}

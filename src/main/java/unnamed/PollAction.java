package unnamed;

/**
 * Names the context a protection command polls, for the command's default value.
 */
public final class PollAction {
    private PollAction() {
    }

    /** The text shown for a context id: the id itself, or "" when there is none. */
    public static String getDisplayString(String id) {
        return id == null ? "" : id.trim();
    }
}

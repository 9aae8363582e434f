package unnamed;

/**
 * Stands for one session that a session manager runs, so that its holder can later ask whether it
 * still runs or end it.
 */
public interface SessionToken {
}

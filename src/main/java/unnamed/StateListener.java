package unnamed;

/**
 * Told when a running operation, such as a protection group's fetch, reports its outcome: success,
 * success with warnings, or failure.
 */
public interface StateListener
{
    void onEvent(NamedEvent event);
}

package unnamed;

/**
 * A task asked of a terminal session through TaskHandle.start, run for a target while trackers
 * follow it.
 */
public class TaskRequest {
}

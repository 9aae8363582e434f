package unnamed;

/**
 * The element a processing task runs on, as the processing factory hands it in.
 */
public class TaskInput {
}

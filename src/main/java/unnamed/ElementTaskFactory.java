package unnamed;

/**
 * Makes the task that processes one element of a screen's work.
 */
public interface ElementTaskFactory {

    Object createTask(Object element);
}

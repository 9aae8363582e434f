package unnamed;

/**
 * Makes the task that works one value.
 */
public interface TaskProvider {

	ValueSupplier3 createTask(DottedValue value);
}

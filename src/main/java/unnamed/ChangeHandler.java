package unnamed;

/**
 * A refresh callback that is also told of changes: onChange and refresh both run getSources.
 */
public interface ChangeHandler extends Refreshable3
{
	default void onChange() { getSources(); }

	default void refresh() { getSources(); }
}

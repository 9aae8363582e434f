package unnamed;

/**
 * A model that holds a current value together with a pending one that waits for the next update:
 * a component, whose pending change Send has its task write to the terminal.
 */
public interface PendingValueModel extends wmt.common.framework.ManagedComponent {
}

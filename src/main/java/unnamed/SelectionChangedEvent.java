package unnamed;

/**
 * Sent to the content listeners of a connection list when the selected connection changes; the
 * listeners read the new selection from the list's selection publishers.
 */
public final class SelectionChangedEvent {
}

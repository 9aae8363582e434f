package unnamed;

/**
 * A rule that gives the message to show for the current selection, or null when there is none.
 */
interface MessageRule {

    String getMessage();
}

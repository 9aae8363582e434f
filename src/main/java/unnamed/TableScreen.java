package unnamed;

/**
 * A screen of the terminal's tables, as CompositeEditor shows them for the selected unit. Like a
 * stateful screen, the screen shown before it is taken down first, and its subscriptions follow
 * the navigation history.
 */
public abstract class TableScreen implements HelpProvider {
}

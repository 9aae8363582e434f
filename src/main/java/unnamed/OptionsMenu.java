package unnamed;

import javax.swing.JMenu;

/**
 * Menu of option check boxes; each item is ticked and enabled from its publishers and writes its
 * tick back to them.
 */
final class OptionsMenu extends JMenu {
}

/*
 * Table listener that, on a notification while the table is empty, applies the ConditionMapping
 * built for ComponentId.TERMINAL to it.
 */
package unnamed;

final class TerminalDisposer implements Refreshable3 {
    private portal.publishers.MutableTable target;

    public void getSources() {
        if (target.isEmpty()) {
            // Apply the terminal mapping once, then stop listening.
            ConditionMapping terminal = (ConditionMapping)
                    ConditionMapping.FACTORY.create(ComponentId.TERMINAL);
            terminal.apply(target);
            // A later emptying of the table is therefore not handled again.
            target.removeListener(this);
        }
    }

    TerminalDisposer(portal.publishers.MutableTable target) {
        this.target = target;
    }
}

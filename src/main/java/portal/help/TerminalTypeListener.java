/*
 * Listens on the terminal type binding; each getSources callback forwards the binding and this
 * listener to terminalTypeDiscovered, which removes the listener once the type is available.
 */
package portal.help;

import unnamed.ObjectBinding;
import unnamed.Refreshable3;

final class TerminalTypeListener implements Refreshable3 {
    private final ObjectBinding terminal;
    private HtmlHelpSubsystem helpSystem;

    public TerminalTypeListener(HtmlHelpSubsystem subsystem, ObjectBinding binding) {
        this.helpSystem = subsystem;
        this.terminal = binding;
    }

    public final void getSources() {
        this.helpSystem.terminalTypeDiscovered(this.terminal, this);
    }
}

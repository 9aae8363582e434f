/*
 * Receives every port event and ignores it; the connection argument is not kept.
 */
package unnamed;

final class NoOpListener implements PortEventListener {

    NoOpListener(TerminalConnection terminalconnection) {
    }

    public final void onEvent(ResultEvent resultevent) {
    }
}

package wmt.common.framework;

/**
 * Asks for a restart of the program when the terminal's object definitions are found changed (its
 * software was changed, as by an upgrade, while the program was connected): the program must
 * start again, on the same terminal, to read them.
 */
public final class DefinitionRestartListener implements ComponentListener2
{
    public final void onEvent(ValueChangeEvent update)
    {
        RestartNotifier.getInstance().requestRestart(new RestartRequest(ConnectionManager.getInstance().getRestartArguments()));
    }
}

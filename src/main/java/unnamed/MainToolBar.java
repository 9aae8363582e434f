/*
 * A non-floating toolbar built from ActionDispatcher actions. Its buttons are back and forward, a
 * terminal summary for administrators, supervisors and technicians only, refresh, commit unless
 * the user is view-only, and context help. Buttons added through addButton are made unfocusable.
 * addImpl strips the mnemonic and sets narrow margins on every button added by any path.
 */
package unnamed;

import java.awt.Component;
import java.awt.Insets;

import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.JToolBar;

import wmt.common.app.UserInfo;

public final class MainToolBar extends JToolBar
{
    public MainToolBar(ActionDispatcher2 actiondispatcher)
    {
        setName(LocalizedText.standard.join(new String[0]));
        setFloatable(false);
        addAction(actiondispatcher.getAction("FileBackPage"));
        addAction(actiondispatcher.getAction("FileForwardPage"));
        addSeparator();
        // Roles are checked once at construction; the toolbar is not rebuilt if they change.
        if(UserInfo.getInstance().isAdministrator() || UserInfo.getInstance().isSupervisor() || UserInfo.getInstance().isTechnician())
        {
            addAction(actiondispatcher.getAction("DiagTerminalSummary"));
            addSeparator();
        }
        ActionButton jbutton;
        (jbutton = new ActionButton(actiondispatcher.getAction("FileRefreshAll"))).setName("ToolbarRefreshButton");
        addButton(jbutton);
        if(!UserInfo.getInstance().isViewOnly())
        {
            ThrobberButton throbberbutton;
            (throbberbutton = new ThrobberButton(actiondispatcher.getAction("FileCommitAll"))).setStyle(3);
            throbberbutton.setName("ToolbarCommitButton");
            addButton(throbberbutton);
        }
        addSeparator();
        addAction(actiondispatcher.getAction("HelpContextSensitive"));
    }

    private void addButton(Component component)
    {
        // Unfocusable, so clicking a toolbar button does not take focus from the current
        // component.
        component.setFocusable(false);
        add(component);
    }

    private void addAction(Action action)
    {
        addButton(new ActionButton(action));
    }

    /**
     * Every add call ends here, so even buttons added from outside get mnemonic 0, meaning none,
     * and 2-pixel side margins.
     */
    protected final void addImpl(Component component, Object obj, int i)
    {
        super.addImpl(component, obj, i);
        if(component instanceof AbstractButton)
        {
            ((AbstractButton)component).setMnemonic(0);
            ((AbstractButton)component).setMargin(buttonMargin);
        }
    }

    private static final Insets buttonMargin = new Insets(0, 2, 0, 2);
}

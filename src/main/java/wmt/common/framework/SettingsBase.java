package wmt.common.framework;

import java.util.ArrayList;
import java.util.List;
import java.util.prefs.Preferences;

import unnamed.AbstractSessionTask;
import unnamed.BackgroundTask;

/**
 * The base of settings that the terminal holds: a command reads them when the settings are first
 * needed and writes them back when a change that must reach the terminal is made. The settings
 * live as a service in the context they are built from. While silent, as they are while being
 * built, changes are only noted; they are told to the model-change listeners once the silence
 * ends.
 */
public abstract class SettingsBase extends AbstractService
{
    private AbstractSessionTask command;

    private boolean silent = true;

    private boolean pendingChange;

    protected SettingsBase(SettingsContext context)
    {
        super(context instanceof DataSource ? (DataSource) context : null);
    }

    /**
     * Sets the command that reads the settings from the terminal and writes them back.
     */
    public final synchronized void setCommand(AbstractSessionTask command)
    {
        if (command == null)
            throw new NullPointerException();
        this.command = command;
    }

    /**
     * Switches silence on or off; switching it off tells the listeners once of the changes noted
     * while it was on.
     */
    public final void setSilent(boolean silent)
    {
        boolean flush;
        synchronized (this)
        {
            this.silent = silent;
            flush = !silent && pendingChange;
            if (flush)
                pendingChange = false;
        }
        if (flush)
            notifyModelChangeListeners();
    }

    /**
     * Tells the listeners that the settings changed. A change to be written (write set) is handed
     * to the command, unless the command is running, as it is while it reads the settings.
     */
    protected final void fireChange(boolean write)
    {
        AbstractSessionTask task;
        synchronized (this)
        {
            if (silent)
            {
                pendingChange = true;
                return;
            }
            task = command;
        }
        notifyModelChangeListeners();
        if (write && task != null && !isRunning(task) && isServiceReady())
            task.resume();
    }

    private static boolean isRunning(AbstractSessionTask task)
    {
        int state = task.getState();
        return state == BackgroundTask.STARTED || state == BackgroundTask.RESUMED;
    }

    /** Reads the settings from the terminal; the values read arrive as changes. */
    protected void onPrepareService()
    {
        AbstractSessionTask task;
        synchronized (this)
        {
            task = command;
        }
        if (task != null)
            task.start();
        onServiceReady();
    }

    protected void onCancelService()
    {
        AbstractSessionTask task;
        synchronized (this)
        {
            task = command;
        }
        if (task != null)
            task.stop();
    }

    /** Reads the settings again, unless the command is running. */
    protected void onRenewServiceInformation()
    {
        AbstractSessionTask task;
        synchronized (this)
        {
            task = command;
        }
        if (task != null && !isRunning(task))
            task.start();
    }

    /** The settings can be changed once they are read and a command writes them. */
    public boolean isEnabled()
    {
        synchronized (this)
        {
            if (command == null)
                return false;
        }
        return isServiceReady();
    }

    /** Text typed for the settings is valid while it is not blank. */
    public boolean isValid(String text)
    {
        return text != null && text.trim().length() > 0;
    }

    /**
     * The values stay on the terminal, where the command writes them; the preferences keep the
     * name of the settings.
     */
    public void save(Preferences preferences)
    {
        preferences.put("name", getName());
    }

    /** The items that carry the settings to the terminal: the command, when there is one. */
    public synchronized List getItems()
    {
        List items = new ArrayList();
        if (command != null)
            items.add(command);
        return items;
    }
}

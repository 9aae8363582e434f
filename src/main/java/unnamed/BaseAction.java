/*
 * Swing action that stores its command, names, description and mnemonic as action values and keeps
 * three index values under the PRIMARY, SECONDARY and TERTIARY keys. When performed, it asks the
 * current UserInfo whether an event built from the user's last event is allowed. Only then does it
 * fire a copy of the incoming event, carrying this action's command, through the multicaster given
 * at construction.
 */
package unnamed;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.util.HashMap;
import java.util.Map;

import javax.swing.AbstractAction;
import javax.swing.Icon;
import javax.swing.KeyStroke;

public class BaseAction extends AbstractAction implements IndexedAction {
    public static final String ACTION_COMMAND_NAME = LocalizedText.selected.join(new String[0]);
    private ActionEventMulticaster handler = new ActionEventMulticaster();
    private final Map keyCodes = new HashMap();


    public BaseAction(ActionEventMulticaster listener, String commandName, String name, String shortName, String description, int mnemonic, int index) {
        this(listener, commandName, name, shortName, description, mnemonic, index, index, index);
    }

    public BaseAction(ActionEventMulticaster listener, String commandName, String name, String shortName, String description, int mnemonic, int primaryIndex, int secondaryIndex, int tertiaryIndex) {
        // Stored boxed; getIndex casts each back to Integer and unboxes it.
        keyCodes.put(Constants.PRIMARY, IntBox.boxInt(primaryIndex));
        keyCodes.put(Constants.SECONDARY, IntBox.boxInt(secondaryIndex));
        keyCodes.put(Constants.TERTIARY, IntBox.boxInt(tertiaryIndex));
        assert listener != null;
        assert commandName != null;
        handler = listener;
        putValue("ActionCommandKey", commandName);
        putValue("Name", name);
        putValue("ShortName", shortName);
        setShortDescription(description);
        // A negative mnemonic means none, so no MnemonicKey is stored.
        if (mnemonic >= 0)
            putValue("MnemonicKey", new Integer(mnemonic));
    }

    public final String getActionCommand() {
        return (String) getValue("ActionCommandKey");
    }

    public final String getName() {
        return getValue("Name").toString();
    }

    public final void setSmallIcon(Icon icon) {
        putValue("SmallIcon", icon);
    }

    public final void setAccelerator(int i, int j) {
        putValue("AcceleratorKey", KeyStroke.getKeyStroke(i, j, false));
    }

    /**
     * A null description falls back to the current Name value.
     */
    public final void setShortDescription(String s) {
        if (s != null) putValue("ShortDescription", s);
        else putValue("ShortDescription", getValue("Name"));
    }

    public final void setMnemonicEnabled(boolean flag) {
        // The flag is stored under the localized ACTION_COMMAND_NAME key, not a standard Swing
        // key.
        putValue(ACTION_COMMAND_NAME, new Boolean(flag));
    }

    public final void setThrobbing(boolean flag, Color color) {
        putValue("ThrobColor", color);
        putValue("Throbbing", new Boolean(flag));
    }

    public void actionPerformed(ActionEvent actionevent) {
        // The permission check is made on the last recorded event rather than the one being
        // handled; both pass through createEvent, so the check sees this action's command.
        if (wmt.common.app.UserInfo.getInstance().isActionAllowed(createEvent(wmt.common.app.UserInfo.getInstance().getLastEvent())))
            handler.fire(createEvent(actionevent));
    }

    protected ActionEvent createEvent(ActionEvent actionevent) {
        // Keeps source, id and modifiers but replaces the command string with this action's
        // ActionCommandKey.
        return new ActionEvent(actionevent.getSource(), actionevent.getID(), getValue("ActionCommandKey").toString(), actionevent.getModifiers());
    }

    public final int getIndex(Constants key) {
        // Only the three keys set in the constructor are present; any other key yields null, and
        // unboxing it throws NullPointerException.
        return ((Integer) keyCodes.get(key)).intValue();
    }

}

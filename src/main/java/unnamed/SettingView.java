package unnamed;

import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

import portal.publishers.ConstantValue;

/**
 * The view of a timed setting: a choice of the setting's values, a button that sets the time the
 * setting runs for, and two lines, one for the setting the terminal runs now and one for the
 * setting the user has chosen and not yet applied. A choice of the user is told to the user
 * change listeners, a press of the time button to the user time listeners; a value shown by the
 * controller is not told back. A stopped or disabled setting is shown as the off value.
 */
public final class SettingView extends JPanel
{
    private final Object offState;
    private final JComboBox choice;
    private final JButton timeButton = new JButton(LocalizedText.STATUS_LAUNCH_SUFFIX.join(new String[0]));
    private final JLabel currentLabel = new JLabel();
    private final JLabel userLabel = new JLabel();
    private final List userChangeListeners = new ArrayList();
    private final List userTimeListeners = new ArrayList();
    /** True while the controller sets the choice, so that the change is not told back. */
    private boolean updating;

    public SettingView(ConstantValue options, Object offState)
    {
        super(new FlowLayout(FlowLayout.LEFT, 6, 0));
        this.offState = offState;
        this.choice = new JComboBox(((List) options.getValue()).toArray());
        choice.addActionListener(new ChoiceListener());
        timeButton.addActionListener(new TimeListener());
        add(choice);
        add(timeButton);
        add(currentLabel);
        add(userLabel);
        userLabel.setVisible(false);
    }

    public final void addUserChangeListener(Refreshable3 listener)
    {
        userChangeListeners.add(listener);
    }

    public final void addUserTimeListener(Refreshable3 listener)
    {
        userTimeListeners.add(listener);
    }

    /** The value the user has chosen. */
    public final Object getValue()
    {
        return choice.getSelectedItem();
    }

    /** The setting chosen is now the terminal's: the pending line is taken down. */
    public final void commitUserChanges()
    {
        hideUserSetting();
    }

    public final void showState(Object value)
    {
        select(value);
        timeButton.setEnabled(true);
    }

    public final void showOffState()
    {
        select(offState);
        // An off setting runs for no time.
        timeButton.setEnabled(false);
    }

    public final void showUserSetting(boolean disabled, String time, String display)
    {
        userLabel.setText(describe(disabled, time, display));
        userLabel.setVisible(true);
    }

    public final void showUserStopped(String time)
    {
        userLabel.setText(describe(true, time, null));
        userLabel.setVisible(true);
    }

    public final void hideUserSetting()
    {
        userLabel.setText("");
        userLabel.setVisible(false);
    }

    public final void showCurrentSetting(boolean disabled, String time, String display)
    {
        currentLabel.setText(describe(disabled, time, display));
    }

    public final void showCurrentStopped()
    {
        currentLabel.setText(String.valueOf(offState));
    }

    public final void showNoCurrentSetting()
    {
        currentLabel.setText(LocalizedText.none.join(new String[0]));
    }

    /** For example "Loopback (00:10:00)", or "Off (00:10:00)" for a disabled setting. */
    private String describe(boolean disabled, String time, String display)
    {
        String text = disabled || display == null ? String.valueOf(offState) : display;
        return time == null || time.length() == 0 ? text : text + " (" + time + ")";
    }

    private void select(Object value)
    {
        updating = true;
        try
        {
            choice.setSelectedItem(value);
        }
        finally
        {
            updating = false;
        }
    }

    private static void tell(List listeners)
    {
        for (Iterator it = new ArrayList(listeners).iterator(); it.hasNext();)
        {
            ((Refreshable3) it.next()).getSources();
        }
    }

    /** Tells the user change listeners of a value the user chose. */
    private final class ChoiceListener implements ActionListener
    {
        public void actionPerformed(ActionEvent event)
        {
            if (!updating)
                SettingView.tell(userChangeListeners);
        }
    }

    /** Tells the user time listeners that the user wants to set the time. */
    private final class TimeListener implements ActionListener
    {
        public void actionPerformed(ActionEvent event)
        {
            SettingView.tell(userTimeListeners);
        }
    }
}

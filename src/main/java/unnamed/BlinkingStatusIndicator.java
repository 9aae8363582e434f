/*
 * Builds a small panel with an icon label that shows a status through one of several icons. If a
 * user is logged in at construction, a second label with a standby icon and a tooltip naming that
 * user is added. updateStatus either shows a steady icon chosen from two flags, or starts a
 * repeating timer that drives a BlinkListener bound to this indicator. toggleIcon alternates
 * between the alert and idle icons, and getComponent exposes the panel for embedding.
 */
package unnamed;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.Timer;

import wmt.common.app.AppInfo;
import wmt.common.app.UserInfo;
import wmt.common.gui.utilities.GridConstraints;
import wmt.common.gui.utilities.Icons;

public final class BlinkingStatusIndicator
{

    public BlinkingStatusIndicator()
    {
        iconStopped = Icons.stopped.createIcon(this, false);
        iconPausedWarn = Icons.pausedWarn.createIcon(this, false);
        iconRunningWarn = Icons.runningWarn.createIcon(this, false);
        iconIdle = Icons.idle.createIcon(this, false);
        iconAlert = Icons.alert.createIcon(this, false);
        iconStandby = Icons.standby.createIcon(this, false);
        iconLabel = new JLabel();
        statusLabel = new JLabel();
        panel = new JPanel(new FormLayout());
        panel.add(iconLabel, (new GridConstraints(0, 0, (byte)0)).build());
        // The status label is added to the panel only when a user is logged in at construction;
        // otherwise it is created but never placed in the panel.
        if (UserInfo.getInstance().isLoggedIn())
        {
            panel.add(statusLabel, (new GridConstraints(1, 0, (byte)0)).withInsets(0, 8, 0, 0).build());
            statusLabel.setIcon(iconStandby);
            statusLabel.setToolTipText((new StringBuffer()).append(LocalizedText.securityModeSetTo.join(new String[0])).append(" ").append(UserInfo.getInstance().getUserName()).toString());
        }
        iconLabel.setIcon(iconIdle);
        // The timer is created stopped, and only updateStatus starts or stops it; Swing timer
        // delays are in milliseconds, so it fires twice a second.
        blinkTimer = new Timer(500, new BlinkListener(this));
        blinkTimer.setRepeats(true);
    }


    public final JComponent getComponent()
    {
        return panel;
    }


    /**
     * With flag true the display is steady: the timer stops and flag1 and flag2 pick the icon, so
     * true and true give the running-warning icon and false and false give idle. With flag false,
     * blinking begins. Each mode sets its own tooltip text.
     */
    public final void updateStatus(boolean flag, boolean flag1, boolean flag2)
    {
        if (flag)
        {
            boolean flag3 = flag1;
            boolean flag4 = flag2;
            blinkTimer.stop();
            if (flag4)
            {
                if (flag3)
                    iconLabel.setIcon(iconRunningWarn);
                else
                    iconLabel.setIcon(iconPausedWarn);
            } else
            if (flag3)
                iconLabel.setIcon(iconStopped);
            else
                iconLabel.setIcon(iconIdle);
            iconLabel.setToolTipText((new StringBuffer()).append(LocalizedText.connectionBetween.join(new String[0])).append(" ").append(AppInfo.getName()).append(Messages.rxErrorEventsSeen.join(new String[0])).toString());
        } else
        {
            // Checking isRunning keeps repeated calls from restarting the timer, and calling
            // toggleIcon at once makes the first change show without waiting 500 ms.
            if (!blinkTimer.isRunning())
            {
                blinkTimer.start();
                toggleIcon();
            }
            iconLabel.setToolTipText((new StringBuffer()).append(LocalizedText.connectionBetween.join(new String[0])).append(" ").append(AppInfo.getName()).append(Messages.pauseFramesTransmitted.join(new String[0])).toString());
        }
    }


    /**
     * Any icon other than alert, such as a steady one left by updateStatus, switches to alert
     * first, and from alert it goes back to idle. Each switch to alert also refreshes the user
     * info.
     */
    final void toggleIcon()
    {
        if (iconLabel.getIcon() != iconAlert)
        {
            iconLabel.setIcon(iconAlert);
            UserInfo.getInstance().refresh();
        } else
        {
            iconLabel.setIcon(iconIdle);
        }
    }


    private final ImageIcon iconStopped;
    private final ImageIcon iconPausedWarn;
    private final ImageIcon iconRunningWarn;
    private final ImageIcon iconIdle;
    private final ImageIcon iconAlert;
    private final ImageIcon iconStandby;
    private final JLabel iconLabel;
    private final JLabel statusLabel;
    private final JPanel panel;
    private final Timer blinkTimer;
}

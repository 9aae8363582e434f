package wmt.radiodist.app;

import javax.swing.SwingUtilities;

import unnamed.DialogContext;
import unnamed.MessageStrings;

/**
 * Posts the boot status message from a separate thread while the connection to the host is being opened.
 */
final class BootTimer extends Thread
{
    /**
     * Reads owner.hostModel when run, so it shows the host selected at that moment.
     */
    private RadioWmtBuilderInternal owner;
    /**
     * The progress value given at creation
     */
    private int progressCode;
    /**
     * The progress value posted when this thread runs
     */
    private int eventCode;

    BootTimer(RadioWmtBuilderInternal owner, String name, int progressValue, int event)
    {
        super(name);
        this.owner = owner;
        progressCode = progressValue;
        eventCode = event;
    }

    /**
     * Posts once; the progress value passed in is stored but not used here.
     */
    public final void run()
    {
        DialogContext host = owner.hostModel.getSelection();
        SwingUtilities.invokeLater(new StatusPoster(owner, eventCode, MessageStrings.bootingMessage.get() + " " + host));
    }
}
